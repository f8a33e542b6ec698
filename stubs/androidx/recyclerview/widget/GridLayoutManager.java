// Stand-in for androidx.recyclerview.widget.GridLayoutManager: vertical rows of 4 spans (the caller's span sizes are 4 and 1); K = spanSizeLookup.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public O2.q_2 K = new O2.q_2(0);

    public GridLayoutManager() {
        super(1);
    }

    @Override
    public int spanCount() {
        return 4;
    }

    @Override
    public int spanSize(int position) {
        return K.k(position);
    }
}
