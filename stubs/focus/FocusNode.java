// Stand-in for androidx.compose.ui.focus.FocusRequesterModifierNode (Compose): plain values, nothing is drawn.
package focus;

public class FocusNode extends modifier.ModifierNode {
    public FocusTarget target;

    public FocusTarget findTarget() {
        return target;
    }
}
