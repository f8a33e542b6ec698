// Stand-in for androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup (minified O2.q_2): k = getSpanSize.
package O2;

public class q_2 {
    public q_2(int unused) {
    }

    public int k(int position) {
        return 1;
    }
}
