// Stand-in for androidx.compose.ui.graphics.colorspace.ColorSpace (Compose): plain values, nothing is drawn.
package colorspace;

public class ColorSpaceRef {
    public final String name;

    public ColorSpaceRef(String name) {
        this.name = name;
    }
}
