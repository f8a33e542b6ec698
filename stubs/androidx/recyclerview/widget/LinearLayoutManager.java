// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: items in one row or column.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends O2.S_2 {
    private final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** This RecyclerView places the position first, so only offset 0 is served. */
    public void scrollToPositionWithOffset(int position, int offset) {
        recyclerView.scrollToPosition(position);
    }

    @Override
    public int orientation() {
        return orientation;
    }
}
