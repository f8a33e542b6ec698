// Stand-in for androidx.compose.ui.graphics.ColorKt (Compose): plain values, nothing is drawn.
package graphics;

public class ColorOps {
    public static final shape.ShapeType rectangle = b0.D_2.a_3;

    // Relative luminance of an sRGB color.
    public static float luminance(long color) {
        return (float) (0.2126 * linear(ColorValue.red(color)) + 0.7152 * linear(ColorValue.green(color))
                + 0.0722 * linear(ColorValue.blue(color)));
    }

    private static double linear(float channel) {
        return channel <= 0.04045 ? channel / 12.92 : Math.pow((channel + 0.055) / 1.055, 2.4);
    }

    /**
     * Space is ignored; Compose packs non-sRGB colors as half-float channels.
     */
    public static long color(float red, float green, float blue, float alpha, colorspace.ColorSpaceRef space) {
        return b0.D_2.b(Math.round(alpha * 255.0F) << 24 | Math.round(red * 255.0F) << 16
                | Math.round(green * 255.0F) << 8 | Math.round(blue * 255.0F));
    }
}
