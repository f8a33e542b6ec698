// Stand-in for androidx.compose.foundation.BorderModifierNode (Compose): plain values, nothing is drawn.
package widgets;

public class BorderNode {
    public float width;
    public graphics.BrushPaint brush;
    public shape.ShapeType shape;
    public BorderCache cache;
}
