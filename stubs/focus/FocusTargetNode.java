// Stand-in for androidx.compose.ui.focus.FocusTargetNode (Compose): plain values, nothing is drawn.
package focus;

public class FocusTargetNode extends Z.n_2 {
    public FocusStateValue focusState() {
        return A0();
    }
}
