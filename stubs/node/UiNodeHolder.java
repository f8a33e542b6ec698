// Stand-in for androidx.compose.ui.node.ComposeUiNode (Compose): plain values, nothing is drawn.
package node;

public class UiNodeHolder {
    public static final NodeDefaults Companion = NodeDefaults.INSTANCE;
}
