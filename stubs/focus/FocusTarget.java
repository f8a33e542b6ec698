// Stand-in for androidx.compose.ui.focus.FocusTargetNode (Compose): plain values, nothing is drawn.
package focus;

public class FocusTarget extends FocusTargetNode {
}
