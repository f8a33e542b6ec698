// Stand-in for androidx.compose.ui.node.DelegatingNode (Compose): plain values, nothing is drawn.
package uinode;

import modifier.ModifierNode;

public class DelegatingNode extends node.DelegatingNode {
    public ModifierNode getDelegate() {
        return firstDelegate;
    }
}
