// Stand-in for androidx.recyclerview.widget.RecyclerView.OnItemTouchListener (minified O2.r_2).
package O2;

import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike RecyclerView's listener, onRequestDisallowInterceptTouchEvent is absent.
 */
public interface r_2 {
    boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

    void onTouchEvent(RecyclerView recyclerView, MotionEvent event);
}
