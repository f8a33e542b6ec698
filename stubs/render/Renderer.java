// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope.drawPath (Compose): plain values, nothing is drawn.
package render;

public class Renderer {
    // drawPath: nothing is drawn.
    public static void render(commands.DrawCommand scope, graphics.RenderContext path, graphics.RenderStyle brush,
            float alpha, Object style, int mask) {
    }
}
