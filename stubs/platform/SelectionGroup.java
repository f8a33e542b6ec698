// Stand-in for androidx.compose.ui.text.AnnotatedString (Compose): plain values, nothing is drawn.
package platform;

import java.util.List;

public class SelectionGroup {
    public final List items;

    public SelectionGroup(List items) {
        this.items = items;
    }
}
