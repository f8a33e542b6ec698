// Stand-in for androidx.compose.ui.node.DelegatingNode (Compose): plain values, nothing is drawn.
package q0;

public class m_2 extends modifier.ModifierNode {
    public V.m_2 D;
}
