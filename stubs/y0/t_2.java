// Stand-in for androidx.compose.ui.text.SpanStyle (Compose): plain values, nothing is drawn.
package y0;

public class t_2 {
    public final long color;
    public final long fontSize;
    public final D0.u_2 fontWeight;
    public final long letterSpacing;
    public final long background;
    public final J0.j_2 textDecoration;

    /**
     * Drops fontStyle, fontFamily, shadow and the other arguments it does not store, all of which
     * Compose's SpanStyle keeps.
     */
    public t_2(long color, long fontSize, D0.u_2 fontWeight, Object fontStyle, Object fontSynthesis,
            Object fontFamily, String fontFeatureSettings, long letterSpacing, Object baselineShift,
            Object textGeometricTransform, Object localeList, long background, J0.j_2 textDecoration, Object shadow,
            int mask) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.background = background;
        this.textDecoration = textDecoration;
    }
}
