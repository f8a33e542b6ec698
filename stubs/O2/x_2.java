// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (minified O2.x_2): the selected holder follows the
// finger while dragged, the callback's onMove runs once its centre lies over another row, and its clearView (e) runs
// when it is let go. Fields as the callers use them:
// m callback, q recyclerView, p recover animations, s velocity tracker, v overdraw child, w gesture detector,
// x gesture listener, y item touch listener, f/g swipe velocities, i/h_2 drag offsets; o = select.
package O2;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

public class x_2 {
    public final app.alarm.ui2.AlarmTouchCallback m;
    public RecyclerView q;
    public final ArrayList p = new ArrayList();
    public VelocityTracker s;
    public View v;
    public i4.n_2 w;
    public w_2 x;
    public float f;
    public float g;
    public float i;
    public float h_2;
    private i0_2 selected;
    private float startX;
    private float startY;
    private int startTop;
    public final r_2 y = new r_2() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            if (w != null) {
                w.onTouchEvent(event);
            }
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                startX = event.getX();
                startY = event.getY();
            }
            return selected != null;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            if (w != null) {
                w.onTouchEvent(event);
            }
            if (s != null) {
                s.addMovement(event);
            }
            if (selected == null) {
                return;
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                i = event.getX() - startX;
                h_2 = event.getY() - startY;
                View view = selected.a;
                view.setTranslationY(startTop + h_2 - view.getTop());
                moveIfNecessary(view);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                o(null, 0);
            }
        }
    };

    public x_2(app.alarm.ui2.AlarmTouchCallback callback) {
        this.m = callback;
    }

    /** After a move the next layout puts the dragged row in its new place; till then nothing more moves. */
    private void moveIfNecessary(View view) {
        if (q.isLayoutRequested()) {
            return;
        }
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getTranslationY() + view.getHeight() / 2f;
        for (int n = 0; n < q.getChildCount(); n++) {
            View child = q.getChildAt(n);
            if (child != view && x >= child.getLeft() && x <= child.getRight() && y >= child.getTop() && y <= child.getBottom()) {
                m.onMove(q, selected, (i0_2) RecyclerView.getChildViewHolderInt(child));
                return;
            }
        }
    }

    /** select: 2 starts dragging holder, 0 (with null) lets the dragged one go. */
    public void o(i0_2 holder, int actionState) {
        if (selected != null && selected != holder) {
            i0_2 previous = selected;
            selected = null;
            m.e(q, previous);
        }
        selected = actionState == 2 ? holder : null;
        if (selected != null) {
            startTop = selected.a.getTop();
        }
    }
}
