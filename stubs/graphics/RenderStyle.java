// Stand-in for androidx.compose.ui.graphics.Brush (Compose): plain values, nothing is drawn.
package graphics;

public abstract class RenderStyle extends BrushPaint {
}
