// Stand-in for androidx.compose.ui.node.SemanticsModifierNode (Compose): plain values, nothing is drawn.
package node;

public interface SemanticsHolder {
    boolean shouldMergeDescendants();

    boolean shouldClearDescendants();

    void applySemantics(semantics.SemanticsConfig config);
}
