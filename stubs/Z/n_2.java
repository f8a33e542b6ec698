// Stand-in for androidx.compose.ui.focus.FocusTargetNode (Compose): plain values, nothing is drawn.
package Z;

import focus.FocusStateValue;

public class n_2 extends modifier.ModifierNode {
    public FocusStateValue focusState = FocusStateValue.Inactive;
    public q0.V_2 w;

    public FocusStateValue A0() {
        return focusState;
    }
}
