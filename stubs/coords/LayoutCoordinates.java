// Stand-in for androidx.compose.ui.layout.LayoutCoordinates (Compose): plain values, nothing is drawn.
package coords;

public class LayoutCoordinates extends q0.V_2 {
}
