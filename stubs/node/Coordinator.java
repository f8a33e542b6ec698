// Stand-in for androidx.compose.ui.node.NodeCoordinator (Compose): plain values, nothing is drawn.
package node;

public class Coordinator extends layout.PlaceableItem {
    public LookaheadHost lookahead;

    // Nothing is drawn.
    public void drawContent(graphics.DrawCanvas canvas) {
    }
}
