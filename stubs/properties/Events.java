// Stand-in for androidx.compose.ui.semantics.SemanticsActions (Compose): plain values, nothing is drawn.
package properties;

public class Events {
    public static final Events click = new Events("OnClick");

    public final String name;

    public Events(String name) {
        this.name = name;
    }
}
