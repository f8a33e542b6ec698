// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope (Compose): plain values, nothing is drawn.
package drawing;

public abstract class DrawTarget {
    public float alpha = 1.0F;
}
