// Stand-in for androidx.compose.ui.node.LayoutNode: a node of the UI tree with its modifier chain. No owner
// attaches or places it here, so both flags stay false.
package androidx.compose.ui.node;

import work.NodeChain;

public class LayoutNode {
    public final NodeChain nodes = new NodeChain();
    public LayoutNode parent;
    public boolean isAttached;
    public boolean isPlaced;
}
