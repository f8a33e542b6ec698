// Stand-in for androidx.compose.ui.graphics.drawscope.ContentDrawScope (Compose): plain values, nothing is drawn.
package drawing;

public class DrawSession {
    // Sets the alpha the target draws with; nothing is drawn here.
    public static void applyAlpha(DrawTarget target, int first, int second, float alpha) {
        target.alpha = alpha;
    }
}
