// Stand-in for androidx.compose.ui.focus.FocusOwnerImpl (Compose): plain values, nothing is drawn.
package focus;

public class FocusOwnerImpl {
    public final invalidation.FocusTargetSet invalidationManager = new invalidation.FocusTargetSet();
}
