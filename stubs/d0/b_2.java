// Stand-in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope (Compose): plain values, nothing is drawn.
package d0;

public class b_2 implements K0.b_2 {
    public final a_2 p = new a_2();

    public long h() {
        return p.d;
    }

    @Override
    public float a() {
        return p.a == null ? 1.0F : p.a.a();
    }
}
