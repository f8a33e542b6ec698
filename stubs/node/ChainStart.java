// Stand-in for androidx.compose.ui.node.NodeChain head sentinel (Compose): plain values, nothing is drawn.
package node;

public class ChainStart extends modifier.ModifierNode {
}
