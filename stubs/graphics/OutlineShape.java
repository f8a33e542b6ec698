// Stand-in for androidx.compose.ui.graphics.Outline, with the R8-merged Color() and Path() (Compose): plain values, nothing is drawn.
package graphics;

public abstract class OutlineShape {
    // Color(first, second, third, alpha, space): an Oklab color is turned into sRGB.
    public static long colorOf(float first, float second, float third, float alpha, colorspace.ColorSpaceRef space) {
        if (!"Oklab".equals(space.name)) {
            return ColorOps.color(first, second, third, alpha, space);
        }
        double l = Math.pow(first + 0.3963377774 * second + 0.2158037573 * third, 3);
        double m = Math.pow(first - 0.1055613458 * second - 0.0638541728 * third, 3);
        double s = Math.pow(first - 0.0894841775 * second - 1.2914855480 * third, 3);
        return ColorOps.color(encode(4.0767416621 * l - 3.3077115913 * m + 0.2309699292 * s),
                encode(-1.2684380046 * l + 2.6097574011 * m - 0.3413193965 * s),
                encode(-0.0041960863 * l - 0.7034186147 * m + 1.7076147010 * s), alpha, colorspace.ColorSpaces.sRgb);
    }

    private static float encode(double linear) {
        double c = Math.max(0.0, Math.min(1.0, linear));
        return (float) (c <= 0.0031308 ? 12.92 * c : 1.055 * Math.pow(c, 1 / 2.4) - 0.055);
    }

    public static PathWrapper newPath() {
        return new PathWrapper();
    }
}
