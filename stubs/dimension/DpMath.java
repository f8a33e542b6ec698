// Stand-in for androidx.compose.ui.unit.Dp (Compose): plain values, nothing is drawn.
package dimension;

public class DpMath {
    public static boolean same(float a, float b) {
        return K0.e_2.a(a, b);
    }
}
