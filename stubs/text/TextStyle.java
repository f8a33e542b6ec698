// Stand-in for androidx.compose.ui.text.TextStyle (Compose): plain values, nothing is drawn.
package text;

public class TextStyle extends androidx.compose.ui.text.TextStyle {
    // copy$default; every style here is a y0.z_2, which holds the fields.
    public static TextStyle copy(TextStyle style, long color, long fontSize, D0.u_2 fontWeight, Object fontFamily,
            long letterSpacing, long lineHeight, J0.i_2 textAlign, int mask) {
        return y0.z_2.a((y0.z_2) style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textAlign,
                mask);
    }
}
