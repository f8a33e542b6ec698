// Stand-in for androidx.compose.ui.layout.Placeable.PlacementScope (Compose): plain values, nothing is drawn.
package placement;

import kotlin.jvm.functions.Function1;

public class PlacementScope extends layout.PlacementScope {
    // placeWithLayer$default: placed at (x, y) with zIndex 0.
    public static void placeWithLayer(PlacementScope scope, PlaceableItem placeable, int x, int y,
            Function1 layerBlock, int mask) {
        placeable.placeAt(offsets.IntOffsets.pack(x, y), 0.0F, layerBlock);
    }
}
