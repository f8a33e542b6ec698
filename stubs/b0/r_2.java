// Stand-in for androidx.compose.ui.graphics.Color (Compose): plain values, nothing is drawn.
package b0;

public class r_2 {
    public static final long b = D_2.b(0xff000000);
    public static final long e = 0L;

    public final long value;

    public r_2(long value) {
        this.value = value;
    }

    // copy(alpha): same color with a new alpha.
    public static long b(long color, float alpha) {
        int argb = D_2.q(color);
        int newAlpha = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return D_2.b(newAlpha << 24 | argb & 0xffffff);
    }

    public static String i(long color) {
        int argb = D_2.q(color);
        return "Color(" + (argb >> 16 & 0xff) / 255.0F + ", " + (argb >> 8 & 0xff) / 255.0F + ", "
                + (argb & 0xff) / 255.0F + ", " + (argb >>> 24) / 255.0F + ", sRGB IEC61966-2.1)";
    }
}
