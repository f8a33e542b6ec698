/*
 * Hooks a row's touch events to the activity's item touch helper. On a down event it checks that
 * the helper's callback allows dragging for this holder and that the row's view is a child of the
 * helper's RecyclerView; if both hold, it replaces the helper's velocity tracker, zeroes two of
 * its float fields and calls the helper's o with the holder and 2.
 */
package app.alarm.ui2;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galradex.aialarm.NativeAlarmsActivity;

import java.util.WeakHashMap;

/**
 * Starts dragging the view holder as soon as it is touched.
 */
public final class ItemDragTouchListener implements View.OnTouchListener {
    public final NativeAlarmsActivity this$0;
    public final NativeAlarmViewHolder viewHolder;

    public ItemDragTouchListener(NativeAlarmsActivity nativeAlarmsActivity, NativeAlarmViewHolder nativeAlarmViewHolder) {
        this.this$0 = nativeAlarmsActivity;
        this.viewHolder = nativeAlarmViewHolder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        NativeAlarmsActivity activity = this.this$0;
        O2.i0_2 holder = this.viewHolder;
        // Only the down action (masked value 0) is handled; moves and ups pass through untouched.
        if (motionEvent.getActionMasked() == 0) {
            O2.x_2 helper = activity.itemTouchHelper;
            // With no helper set on the activity yet, the touch does nothing.
            if (helper != null) {
                // Same checks and setup as the item touch helper's own drag start
                AlarmTouchCallback callback = helper.m;
                RecyclerView recyclerView = helper.q;
                int movementFlags = callback.f(recyclerView, holder);
                WeakHashMap viewProperties = j1.H_2.a;
                // The movement flags are adjusted for the layout direction and masked; if no bit
                // survives the mask, only an error is logged and no drag starts.
                if (((O2.v_2.a(movementFlags, recyclerView.getLayoutDirection()) & 0xff0000) != 0 ? 1 : 0) == 0) {
                    Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                } else if (holder.a.getParent() != helper.q) {
                    Log.e("ItemTouchHelper",
                            "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                } else {
                    // An earlier tracker is recycled before a fresh one is obtained, so each drag
                    // starts with empty velocity data.
                    VelocityTracker tracker = helper.s;
                    if (tracker != null) {
                        tracker.recycle();
                    }
                    helper.s = VelocityTracker.obtain();
                    helper.i = 0.0F;
                    helper.h_2 = 0.0F;
                    helper.o(holder, 2);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view still gets it.
        return false;
    }
}
