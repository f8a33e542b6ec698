// Stand-in for androidx.compose.ui.graphics.Color (Compose): plain values, nothing is drawn.
package graphics;

import b0.D_2;

public class ColorValue extends b0.r_2 {
    public static final long transparent = e;

    public ColorValue(long value) {
        super(value);
    }

    public static float red(long color) {
        return (D_2.q(color) >> 16 & 0xff) / 255.0F;
    }

    public static float green(long color) {
        return (D_2.q(color) >> 8 & 0xff) / 255.0F;
    }

    public static float blue(long color) {
        return (D_2.q(color) & 0xff) / 255.0F;
    }

    public static float alpha(long color) {
        return (D_2.q(color) >>> 24) / 255.0F;
    }

    public static long copyWithAlpha(long color, float alpha) {
        return b(color, alpha);
    }

    // All colors here are sRGB, so converting keeps the value.
    public static long convert(long color, colorspace.ColorSpaceRef space) {
        return color;
    }
}
