// Stand-in for androidx.compose.foundation.text.modifiers.MinLinesConstrainer (Compose): plain values, nothing is drawn.
package E;

public class b_2 {
    // The last instance made (Companion.last).
    public static b_2 h;

    public final K0.l a_3;
    public final y0.z_2 b;
    public final K0.b_2 c;
    public final D0.i_2 d;

    public b_2(K0.l layoutDirection, y0.z_2 style, K0.b_2 density, D0.i_2 fontFamilyResolver) {
        a_3 = layoutDirection;
        b = style;
        c = density;
        d = fontFamilyResolver;
    }
}
