// Stand-in for androidx.compose.ui.node.LayoutNode under R8's names: K = nodes, w() = isAttached, v() = isPlaced.
package androidx.compose.ui.node;

import work.NodeChain;

public class a_2 extends LayoutNode {
    public final NodeChain K = nodes;

    public boolean w() {
        return isAttached;
    }

    public boolean v() {
        return isPlaced;
    }
}
