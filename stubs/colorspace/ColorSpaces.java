// Stand-in for androidx.compose.ui.graphics.colorspace.ColorSpaces (Compose): plain values, nothing is drawn.
package colorspace;

public class ColorSpaces {
    public static final ColorSpaceRef sRgb = new ColorSpaceRef("sRGB IEC61966-2.1");
}
