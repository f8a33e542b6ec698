// Stand-in for androidx.compose.ui.graphics.Shape (Compose): plain values, nothing is drawn.
package shape;

public interface ShapeType {
    // createOutline: a plain rectangle unless the shape says otherwise.
    default graphics.OutlineShape createOutline(long size, K0.l layoutDirection, Object density) {
        return new graphics.RectOutline();
    }
}
