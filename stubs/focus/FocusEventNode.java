// Stand-in for androidx.compose.ui.focus.FocusEventModifierNode (Compose): plain values, nothing is drawn.
package focus;

public interface FocusEventNode {
    void onFocusEvent(FocusStateValue state);
}
