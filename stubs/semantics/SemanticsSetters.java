// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt (Compose): plain values, nothing is drawn.
package semantics;

public class SemanticsSetters {
    public static void put(SemanticsConfig config, Object value) {
        config.props.put(value.getClass(), value);
    }
}
