// Stand-in for androidx.recyclerview.widget.LinearSmoothScroller: scrolls to its target position; this
// RecyclerView places the target first, which is what SNAP_TO_START asks.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearSmoothScroller {
    public static final int SNAP_TO_START = -1;
    private int targetPosition = RecyclerView.NO_POSITION;

    public LinearSmoothScroller(Context context) {
    }

    protected int getVerticalSnapPreference() {
        return 0;
    }

    public void setTargetPosition(int position) {
        targetPosition = position;
    }

    public int getTargetPosition() {
        return targetPosition;
    }
}
