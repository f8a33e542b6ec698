// Stand-in for androidx.compose.ui.text.font.Font (Compose): plain values, nothing is drawn.
package fonts;

public class FontEntry {
    public final Weight weight;

    public FontEntry(Weight weight) {
        this.weight = weight;
    }
}
