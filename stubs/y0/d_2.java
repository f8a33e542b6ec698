// Stand-in for androidx.compose.ui.text.AnnotatedString (Compose): plain values, nothing is drawn.
package y0;

import java.util.List;

public class d_2 extends platform.SelectionGroup {
    public final String a;

    public d_2(String text, List<c_2> ranges) {
        super(ranges);
        a = text;
    }

    @Override
    public String toString() {
        return a;
    }
}
