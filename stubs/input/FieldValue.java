// Stand-in for androidx.compose.ui.text.input.TextFieldValue (Compose): plain values, nothing is drawn.
package input;

public class FieldValue {
    public final textlayout.RichText annotatedString;
    public final long selection;
    public final textlayout.TextSpan composition;

    /**
     * Unlike Compose, both ranges are stored unclamped.
     */
    public FieldValue(textlayout.RichText annotatedString, long selection, textlayout.TextSpan composition) {
        this.annotatedString = annotatedString;
        this.selection = selection;
        this.composition = composition;
    }
}
