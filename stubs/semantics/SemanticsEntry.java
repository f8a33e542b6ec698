// Stand-in for androidx.compose.ui.semantics.SemanticsNode (Compose): plain values, nothing is drawn.
package semantics;

public class SemanticsEntry {
    public final androidx.compose.ui.node.a_2 layoutNode;

    public SemanticsEntry(androidx.compose.ui.node.a_2 layoutNode) {
        this.layoutNode = layoutNode;
    }
}
