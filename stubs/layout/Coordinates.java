// Stand-in for androidx.compose.ui.layout.LayoutCoordinates (Compose): plain values, nothing is drawn.
package layout;

public class Coordinates extends q0.V_2 {
}
