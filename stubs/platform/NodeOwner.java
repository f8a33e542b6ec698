// Stand-in for androidx.compose.ui.node.Owner (Compose): plain values, nothing is drawn.
package platform;

public class NodeOwner {
    private final layout.PlacementScope placementScope = new layout.PlacementScope();

    public layout.PlacementScope getPlacementScope() {
        return placementScope;
    }
}
