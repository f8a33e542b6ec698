// Stand-in for androidx.compose.ui.text.AnnotatedString.Range (Compose): plain values, nothing is drawn.
package y0;

public class c_2 extends platform.SelectionItem {
    public final int b;

    public c_2(Object item, int start, int end, String tag) {
        super(item, start, end, tag);
        b = start;
    }
}
