// Stand-in for androidx.compose.ui.Modifier.Node (Compose): plain values, nothing is drawn.
package modifier;

// The Java callers read a node under two sets of names: V.m_2's minified fields and these.
public class ModifierNode extends V.m_2 {
    public ModifierNode parent;
    public ModifierNode child;
    public ModifierNode next;
    public int kindMask;
    public int aggregateMask;

    public ModifierNode getNode() {
        return this;
    }

    public boolean isAttached() {
        return B_3;
    }

    public int getKindSet() {
        return kindMask;
    }

    public int getAggregateChildKindSet() {
        return aggregateMask;
    }
}
