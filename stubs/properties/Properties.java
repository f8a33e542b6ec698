// Stand-in for androidx.compose.ui.semantics.SemanticsProperties (Compose): plain values, nothing is drawn.
package properties;

public class Properties {
    public static final Properties focusable = new Properties("Focused");
    public static final Properties clickable = new Properties("HorizontalScrollAxisRange");

    public final String name;

    public Properties(String name) {
        this.name = name;
    }

    public void set(PropertyHolder receiver, Object value) {
        receiver.values.put(this, value);
    }
}
