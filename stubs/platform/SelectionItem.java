// Stand-in for androidx.compose.ui.text.AnnotatedString.Range (Compose): plain values, nothing is drawn.
package platform;

public class SelectionItem {
    public final Object value;
    public final int start;
    public final int end;
    public final String kind;

    public SelectionItem(Object value, int start, int end, String kind) {
        this.value = value;
        this.start = start;
        this.end = end;
        this.kind = kind;
    }
}
