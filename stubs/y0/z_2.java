// Stand-in for androidx.compose.ui.text.TextStyle (Compose): plain values, nothing is drawn.
package y0;

public class z_2 extends textstyle.TextStyle {
    public long color;
    public long fontSize;
    public D0.u_2 fontWeight;
    public Object fontFamily;
    public long letterSpacing;
    public long lineHeight;
    public J0.i_2 textAlign;

    // copy$default: a set bit in mask keeps that field of style (bit 0 color, 1 fontSize, 2 fontWeight,
    // 5 fontFamily, 7 letterSpacing, 15 textAlign, 17 lineHeight).
    public static z_2 a(z_2 style, long color, long fontSize, D0.u_2 fontWeight, Object fontFamily,
            long letterSpacing, long lineHeight, J0.i_2 textAlign, int mask) {
        z_2 copy = new z_2();
        copy.color = (mask & 1) != 0 ? style.color : color;
        copy.fontSize = (mask & 2) != 0 ? style.fontSize : fontSize;
        copy.fontWeight = (mask & 4) != 0 ? style.fontWeight : fontWeight;
        copy.fontFamily = (mask & 0x20) != 0 ? style.fontFamily : fontFamily;
        copy.letterSpacing = (mask & 0x80) != 0 ? style.letterSpacing : letterSpacing;
        copy.textAlign = (mask & 0x8000) != 0 ? style.textAlign : textAlign;
        copy.lineHeight = (mask & 0x20000) != 0 ? style.lineHeight : lineHeight;
        return copy;
    }
}
