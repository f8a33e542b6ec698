// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (Compose): plain values, nothing is drawn.
package node;

public class NodeDefaults {
    public static final NodeDefaults INSTANCE = new NodeDefaults();
}
