// Stand-in for androidx.compose.ui.graphics.colorspace.ColorSpaces (Compose): plain values, nothing is drawn.
package colorspace;

public class ColorSpaceSet extends ColorSpaces {
    public static final ColorSpaceRef WORKING = new ColorSpaceRef("Oklab");
}
