// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: items in one row or column.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends O2.S_2 {
    private final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public int orientation() {
        return orientation;
    }
}
