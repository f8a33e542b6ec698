// Stand-in for androidx.compose.ui.geometry.Rect (Compose): plain values, nothing is drawn.
package a0;

public class d_2 {
    public static final d_2 e = new d_2(0.0F, 0.0F, 0.0F, 0.0F);

    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public d_2(float left, float top, float right, float bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }
}
