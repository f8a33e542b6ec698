// Stand-in for androidx.compose.ui.layout.Placeable.PlacementScope (Compose): plain values, nothing is drawn.
package layout;

public class PlacementScope {
    public static void place(node.Coordinator coordinator, long position, float zIndex) {
        coordinator.placeAt(position, zIndex, null);
    }
}
