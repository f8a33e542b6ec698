// Stand-in for androidx.compose.ui.platform.AndroidComposeView (Compose): plain values, nothing is drawn.
package platform;

public class ComposeOwner extends NodeOwner {
    public final focus.FocusOwnerImpl focusOwner = new focus.FocusOwnerImpl();
}
