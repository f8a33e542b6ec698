// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager (minified O2.S_2): how RecyclerView places items; C0 = smoothScrollToPosition.
package O2;

import androidx.recyclerview.widget.RecyclerView;

public class S_2 {
    /** The RecyclerView that this manager lays out. */
    public RecyclerView recyclerView;

    /** 1 vertical, 0 horizontal. */
    public int orientation() {
        return 1;
    }

    public int spanCount() {
        return 1;
    }

    public int spanSize(int position) {
        return 1;
    }

    public void C0(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
    }

    public void startSmoothScroll(androidx.recyclerview.widget.LinearSmoothScroller scroller) {
        recyclerView.scrollToPosition(scroller.getTargetPosition());
    }
}
