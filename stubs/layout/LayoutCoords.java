// Stand-in for androidx.compose.ui.layout.LayoutCoordinates (Compose): plain values, nothing is drawn.
package layout;

public class LayoutCoords extends q0.V_2 {
    public boolean attached;

    public boolean isAttached() {
        return attached;
    }

    public long size() {
        return size;
    }
}
