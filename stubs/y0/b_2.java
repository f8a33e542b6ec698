// Stand-in for androidx.compose.ui.text.AnnotatedString.Builder (Compose): plain values, nothing is drawn.
package y0;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public final StringBuilder p = new StringBuilder();
    private final List<Object[]> open = new ArrayList<>();
    private final List<c_2> closed = new ArrayList<>();

    private int push(Object item, String tag) {
        open.add(new Object[] {item, p.length(), tag});
        return open.size() - 1;
    }

    // pushStringAnnotation("URL", url).
    public int e(String url) {
        return push(url, "URL");
    }

    // pushStyle.
    public int f(t_2 style) {
        return push(style, "");
    }

    // pop: closes the newest open range.
    public void c() {
        Object[] range = open.remove(open.size() - 1);
        closed.add(new c_2(range[0], (Integer) range[1], p.length(), (String) range[2]));
    }

    // pop(index): closes every range opened at index or later.
    public void d(int index) {
        while (open.size() > index) {
            c();
        }
    }

    public d_2 g() {
        return new d_2(p.toString(), new ArrayList<>(closed));
    }
}
