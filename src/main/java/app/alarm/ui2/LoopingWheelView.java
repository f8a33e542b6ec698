/*
 * A vertical RecyclerView that loops over itemCount values by starting in the middle of a huge
 * range of positions and reducing positions modulo itemCount. Padding of one item height above and
 * below, with clipping off, lets cells draw into the padded edges. The constructor attaches a D_2
 * to the view and registers a j_2 through h. updateItemColors shades cells by their distance from
 * the centre, and getSelectedIndex reads the value under the centre point.
 */
package app.alarm.ui2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.aialarm.LoopingTimePicker;
import com.galradex.aialarm.R;
import kotlin.jvm.internal.Intrinsics;
import O2.D_2;
import O2.j_2;
import kotlin.jvm.functions.Function1;

/** Vertical wheel that loops endlessly over a fixed number of values. */
public final class LoopingWheelView extends RecyclerView {
    /** Position near the middle of the adapter range, aligned to a multiple of itemCount. */
    public final int baseOffset;
    /**
     * Number of distinct values; every position maps to a value modulo this count.
     */
    public final int itemCount;
    /**
     * Height of one cell in pixels, also used as the top and bottom padding.
     */
    public final int itemHeight;
    /** Horizontal gravity of the cells' text (ItemAdapter pads START and END cells). */
    public int pad = android.view.Gravity.CENTER_HORIZONTAL;
    public Function1 listener;
    public final int startValue;

    public LoopingWheelView(Context context, int i, int i2, int i3) {
        super(context, null);
        this.itemCount = i;
        this.itemHeight = i2;
        this.startValue = i3;
        // 1073741823 is 2^30 - 1; subtracting its remainder gives the largest multiple of
        // itemCount not above it, so baseOffset maps to value 0. Example: itemCount 60 leaves
        // remainder 3, giving 1073741820. itemCount must be positive or this throws
        // ArithmeticException.
        this.baseOffset = 1073741823 - (1073741823 % i);
        setLayoutManager(new LinearLayoutManager(1));
        setAdapter(new ItemAdapter(this, 0));
        // 2 is OVER_SCROLL_NEVER, so no edge glow shows.
        setOverScrollMode(2);
        setOnFlingListener(null);
        setClipToPadding(false);
        // With clipToPadding false, cells are still drawn inside these padded bands.
        setPadding(0, i2, 0, i2);
        new D_2(0).a(this);
        h(new j_2(1, this));
    }

    public final void updateItemColors() {
        // Vertical centre of the view, the reference for every distance below.
        int height = getHeight() / 2;
        float f = 0.5f * this.itemHeight;
        float f2 = 1.5f * this.itemHeight;
        Context context = getContext();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            TextView textView = childAt instanceof TextView ? (TextView) childAt : null;
            if (textView != null) {
                int top = textView.getTop();
                // Distance from cell centre to view centre: under half an item gets the centre
                // colour, under one and a half the adjacent colour, anything further the faded
                // one. Example: with itemHeight 100, a cell 120 px off centre is adjacent.
                float abs = Math.abs(((textView.getBottom() + top) / 2) - height);
                if (abs < f) {
                    int i2 = LoopingTimePicker.BASE_VALUE;
                    Intrinsics.checkNotNull(context);
                    textView.setTextColor(context.getColor(R.color.wheel_text_center));
                } else if (abs < f2) {
                    int i3 = LoopingTimePicker.BASE_VALUE;
                    Intrinsics.checkNotNull(context);
                    textView.setTextColor(context.getColor(R.color.wheel_text_adjacent));
                } else {
                    int i4 = LoopingTimePicker.BASE_VALUE;
                    Intrinsics.checkNotNull(context);
                    textView.setTextColor(context.getColor(R.color.wheel_text_faded));
                }
            }
        }
    }

    /** Damps vertical flings so the wheel does not spin too far. */
    @Override
    public final boolean fling(int velocityX, int velocityY) {
        return super.fling(velocityX, (int) (velocityY * 0.38f));
    }

    /** Cells show their index, so the value under the centre is the selected index. */
    public final int getCurrentValue() {
        return getSelectedIndex();
    }

    /** Brings the cell at position under the centre; the padding keeps one cell above it. */
    public final void setCurrentItem(int position, boolean smooth) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (smooth) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
            scroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(scroller);
        } else {
            // Offset 0 puts the item at the start of the padded area, the same place the smooth
            // branch snaps to.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    public final int getSelectedIndex() {
        // Returns 0 when no cell is under the centre point, for instance before the first layout.
        View findChildViewUnder = findChildViewUnder(getWidth() / 2.0f, getHeight() / 2.0f);
        if (findChildViewUnder == null) {
            return 0;
        }
        RecyclerView.ViewHolder childViewHolder = RecyclerView.getChildViewHolderInt(findChildViewUnder);
        // A missing holder gives -1, which still maps into range below.
        int position = childViewHolder != null ? childViewHolder.b() : -1;
        int i = this.itemCount;
        // The double modulo keeps the result in 0..itemCount-1 even for negative positions: -1
        // with itemCount 60 gives 59.
        return ((position % i) + i) % i;
    }
}
