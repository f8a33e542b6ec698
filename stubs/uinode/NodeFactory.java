// Stand-in for androidx.compose.ui.node.ComposeUiNode.Constructor (Compose): plain values, nothing is drawn.
package uinode;

public class NodeFactory extends q0.n_2 {
}
