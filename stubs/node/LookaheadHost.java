// Stand-in for androidx.compose.ui.node.LookaheadDelegate (Compose): plain values, nothing is drawn.
package node;

public class LookaheadHost {
    public layout.PlacementScope placementScope;
}
