// Stand-in for androidx.recyclerview.widget.ItemTouchHelper.ItemTouchHelperGestureListener (minified O2.w_2):
// a long press starts a drag while a (shouldReactToLongPress) is set.
package O2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class w_2 extends GestureDetector.SimpleOnGestureListener {
    private final x_2 helper;
    public boolean a = true;

    public w_2(x_2 helper) {
        this.helper = helper;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    /**
     * Unlike ItemTouchHelper, no pointer-id or isLongPressDragEnabled check comes before the drag
     * starts.
     */
    @Override
    public void onLongPress(MotionEvent event) {
        RecyclerView list = helper.q;
        View child = a && list != null ? list.findChildViewUnder(event.getX(), event.getY()) : null;
        RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(child);
        if (holder instanceof i0_2
                && (v_2.a(helper.m.f(list, (i0_2) holder), list.getLayoutDirection()) & 0xff0000) != 0) {
            helper.o((i0_2) holder, 2);
        }
    }
}
