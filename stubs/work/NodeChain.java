// Stand-in for androidx.compose.ui.node.NodeChain (Compose): plain values, nothing is drawn.
package work;

public class NodeChain {
    public final node.ChainStart start = new node.ChainStart();
    public modifier.ModifierNode head = start;
    public modifier.ModifierNode tail = start;
}
