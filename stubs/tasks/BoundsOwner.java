// Stand-in for a Compose node that knows its layout coordinates (Compose): plain values, nothing is drawn.
package tasks;

public class BoundsOwner {
    public layout.LayoutCoords coordinates;
}
