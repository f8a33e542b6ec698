// Stand-in for androidx.compose.ui.text.AnnotatedString (Compose): plain values, nothing is drawn.
package textlayout;

public class RichText {
    public final String text;

    public RichText(String text) {
        this.text = text;
    }
}
