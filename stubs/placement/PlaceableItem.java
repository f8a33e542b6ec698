// Stand-in for androidx.compose.ui.layout.Placeable (Compose): plain values, nothing is drawn.
package placement;

public class PlaceableItem extends layout.PlaceableItem {
}
