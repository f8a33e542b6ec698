// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (minified O2.x_2): the selected holder follows the
// finger while dragged and the callback's clearView (e) runs when it is let go. Fields as the callers use them:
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
                selected.a.setTranslationY(h_2);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                o(null, 0);
            }
        }
    };

    public x_2(app.alarm.ui2.AlarmTouchCallback callback) {
        this.m = callback;
    }

    /** select: 2 starts dragging holder, 0 (with null) lets the dragged one go. */
    public void o(i0_2 holder, int actionState) {
        if (selected != null && selected != holder) {
            i0_2 previous = selected;
            selected = null;
            m.e(q, previous);
        }
        selected = actionState == 2 ? holder : null;
    }
}
