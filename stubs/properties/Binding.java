// Stand-in for androidx.compose.ui.semantics.AccessibilityAction (Compose): plain values, nothing is drawn.
package properties;

public class Binding {
    public final String label;
    public final Object action;

    public Binding(String label, Object action) {
        this.label = label;
        this.action = action;
    }
}
