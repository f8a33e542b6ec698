// Stand-in for androidx.compose.ui.text.font.TypefaceRequest (Compose): plain values, nothing is drawn.
package fonts;

/**
 * Compares by identity, unlike Compose's data-class TypefaceRequest.
 */
public class TypefaceRequest {
    public final FontFamily family;
    public final Weight weight;
    public final int style;
    public final int synthesis;

    public TypefaceRequest(FontFamily family, Weight weight, int style, int synthesis) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
    }
}
