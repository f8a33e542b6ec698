// Stand-in for androidx.compose.ui.node.DelegatableNodeKt (Compose): plain values, nothing is drawn.
package uinode;

import androidx.compose.ui.node.LayoutNode;
import collection.NodeVector;
import modifier.ModifierNode;

public class NodeUtils {
    public static ModifierNode pop(NodeVector stack) {
        return (ModifierNode) q0.f_2.f(stack);
    }

    public static void addLayoutNodeChildren(NodeVector stack, ModifierNode node) {
        q0.f_2.b(stack, node);
    }

    public static LayoutNode requireLayoutNode(Z.n_2 node) {
        if (node.w == null || node.w.x == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return node.w.x;
    }

    // No node here is attached to an owner (there is no AndroidComposeView).
    public static Object requireOwner(Object node) {
        throw new IllegalStateException("This node does not have an owner.");
    }
}
