// Stand-in for androidx.compose.ui.node.DelegatableNodeKt (Compose): plain values, nothing is drawn.
package node;

import modifier.ModifierNode;

public class NodeUtils extends uinode.NodeUtils {
    public static ModifierNode popOrNull(collection.NodeVector stack) {
        return pop(stack);
    }
}
