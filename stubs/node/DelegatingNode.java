// Stand-in for androidx.compose.ui.node.DelegatingNode (Compose): plain values, nothing is drawn.
package node;

import modifier.ModifierNode;

public class DelegatingNode extends q0.m_2 {
    public ModifierNode firstDelegate;
}
