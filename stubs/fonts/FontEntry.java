// Stand-in for androidx.compose.ui.text.font.Font (Compose): plain values, nothing is drawn.
package fonts;

public class FontEntry {
    public final Weight weight;
    public final int style;

    public FontEntry(Weight weight, int style) {
        this.weight = weight;
        this.style = style;
    }
}
