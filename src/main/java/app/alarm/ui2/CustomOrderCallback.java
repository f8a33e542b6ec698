/*
 * Supports drag reordering for the alarm list. f returns nonzero only while the sort mode is
 * CUSTOM and alarm_custom_locked is false. onMove swaps two rows in activity.entries and notifies
 * the adapter. e puts the row view back in place and writes the id order to preferences. Because
 * entries is shared with the activity and its adapter, the saved order is whatever entries holds
 * when e runs.
 */
package app.alarm.ui2;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.audio.AudioCacheUtils;

import com.galradex.aialarm.NativeAlarmsActivity;
import com.galradex.aialarm.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class CustomOrderCallback extends O2.v_2 {
    public final NativeAlarmsActivity activity;

    /**
     * Returns 196611 only in CUSTOM sort mode with the lock preference false or unset. Any other
     * mode, or a locked order, gives 0.
     */
    public final int f(RecyclerView recyclerView, O2.i0_2 itemHolder) {
        int mode;
        i6.h.e(recyclerView, "rv");
        i6.h.e(itemHolder, "vh");
        NativeAlarmsActivity nativeAlarmsActivity = this.activity;
        if (AudioCacheUtils.getAlarmSortMode(nativeAlarmsActivity) == ScheduleType.CUSTOM && !AudioCacheUtils.getPrefs(nativeAlarmsActivity).getBoolean("alarm_custom_locked", false)) {
            mode = 196611;
        } else {
            mode = 0;
        }
        return mode;
    }

    // The dragged row is over target: the two swap places in entries and on screen, so the order
    // clearView saves is the one shown.
    public final boolean onMove(RecyclerView recyclerView, O2.i0_2 itemHolder, O2.i0_2 target) {
        int from = itemHolder.c();
        int to = target.c();
        java.util.Collections.swap(this.activity.entries, from, to);
        // notifyItemMoved
        this.activity.adapter.a.c(from, to);
        return true;
    }

    // Resets the dragged row and persists the current alarm order.
    public final void e(RecyclerView recyclerView, O2.i0_2 itemHolder) {
        i6.h.e(recyclerView, "rv");
        i6.h.e(itemHolder, "vh");
        View view = itemHolder.a;
        // A Float stored under R.id.sk is passed with the view to j1.z_2.k before the tag is
        // cleared. Zeroing both translations returns the row to its layout position.
        Object tag = view.getTag(R.id.sk);
        if (tag instanceof Float) {
            float floatValue = ((Number) tag).floatValue();
            WeakHashMap weakHashMap = j1.H_2.a;
            j1.z_2.k(view, floatValue);
        }
        view.setTag(R.id.sk, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        NativeAlarmsActivity nativeAlarmsActivity = this.activity;
        ArrayList arrayList = nativeAlarmsActivity.entries;
        // Ids are taken in the current entries order, including every swap made by onMove. For
        // example, entries with ids 4, 9, 2 give the list [4, 9, 2].
        ArrayList arrayList2 = new ArrayList(U5.n_2.o0(arrayList));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(Integer.valueOf(((AlarmEntry) it2.next()).id));
        }
        // The ids are joined with "," and stored under alarm_custom_order in ai_alarm_prefs.
        // apply() writes to disk in the background, so e returns before the write finishes.
        String joined = U5.l.C0(arrayList2, ",", null, null, JoinTransforms.INT_TO_STRING, 30);
        SharedPreferences sharedPreferences = nativeAlarmsActivity.getSharedPreferences("ai_alarm_prefs", 0);
        i6.h.d(sharedPreferences, "getSharedPreferences(...)");
        sharedPreferences.edit().putString("alarm_custom_order", joined).apply();
        DiagLog.info("NativeAlarms", "alarm custom order persisted size=" + nativeAlarmsActivity.entries.size());
    }

    public CustomOrderCallback(NativeAlarmsActivity nativeAlarmsActivity) {
        this.activity = nativeAlarmsActivity;
        this.a = -1;
    }
}
