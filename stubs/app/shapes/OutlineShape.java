// Stand-in for androidx.compose.ui.graphics.Shape (Compose): plain values, nothing is drawn.
package app.shapes;

public interface OutlineShape extends shape.ShapeType {
}
