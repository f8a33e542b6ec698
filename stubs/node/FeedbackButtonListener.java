// Stand-in for androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate (Compose): plain values, nothing is drawn.
package node;

/**
 * Only stores its node and coordinator; measures nothing.
 */
public class FeedbackButtonListener {
    public final Object layoutNode;
    private final Coordinator coordinator;

    public FeedbackButtonListener(Object layoutNode, Coordinator coordinator) {
        this.layoutNode = layoutNode;
        this.coordinator = coordinator;
    }

    public Coordinator coordinator() {
        return coordinator;
    }
}
