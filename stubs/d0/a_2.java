// Stand-in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope.DrawParams (Compose): plain values, nothing is drawn.
package d0;

public class a_2 {
    public K0.b_2 a;
    public K0.l b = K0.l.Ltr;
    public b0.p_2 c;
    public long d;
}
