// Stand-in for the rounded-rect draw block of BorderModifierNode (Compose): plain values, nothing is drawn.
package widgets;

public class RoundedBorderLambda {
    public final boolean fillArea;
    public final graphics.BrushPaint brush;
    public final long cornerRadius;
    public final float halfStroke;
    public final float strokeWidth;
    public final long topLeft;
    public final long borderSize;
    public final drawstyle.StrokeStyle stroke;

    public RoundedBorderLambda(boolean fillArea, graphics.BrushPaint brush, long cornerRadius, float halfStroke,
            float strokeWidth, long topLeft, long borderSize, drawstyle.StrokeStyle stroke) {
        this.fillArea = fillArea;
        this.brush = brush;
        this.cornerRadius = cornerRadius;
        this.halfStroke = halfStroke;
        this.strokeWidth = strokeWidth;
        this.topLeft = topLeft;
        this.borderSize = borderSize;
        this.stroke = stroke;
    }
}
