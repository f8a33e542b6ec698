// Stand-in for androidx.recyclerview.widget.ItemTouchHelper.Callback under the name app.alarm.ui2.AlarmTouchCallback:
// f = getMovementFlags, e = clearView, onMove.
package app.alarm.ui2;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AlarmTouchCallback {
    public abstract int f(RecyclerView recyclerView, O2.i0_2 holder);

    /** The dragged holder is over target: true when the callback moved it there. */
    public abstract boolean onMove(RecyclerView recyclerView, O2.i0_2 holder, O2.i0_2 target);

    public void e(RecyclerView recyclerView, O2.i0_2 holder) {
        View view = holder.a;
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }
}
