// Stand-in for the rectangle draw block of BorderModifierNode (Compose): plain values, nothing is drawn.
package visuals;

public class DrawBorderLambda {
    public final graphics.BrushPaint brush;
    public final long topLeft;
    public final long borderSize;
    public final Object style;

    public DrawBorderLambda(graphics.BrushPaint brush, long topLeft, long borderSize, Object style, int kind) {
        this.brush = brush;
        this.topLeft = topLeft;
        this.borderSize = borderSize;
        this.style = style;
    }
}
