/*
 * A Runnable that makes one call with an int value on a target chosen by kind. The first
 * constructor takes value first and kind second. Kind 4 comes from the list constructor, which
 * copies the list so later changes by the caller are not seen. For kind 4, run calls b() on each
 * element when value is 1, and a() on each otherwise.
 */
package app.ui;

import O2.S_2;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.audio.AudioCacheUtils;

import java.util.ArrayList;
import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public DispatchRunnable(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    public DispatchRunnable(List list, int state, Throwable throwable) {
        this.kind = 4;
        AudioCacheUtils.requireNonNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList<>(list);
        this.value = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                ((D4.g_2) target).k(value);
                return;
            case 1:
                ((V3.i_2) target).f(value);
                return;
            case 2:
                com.google.android.material.datepicker.j_2 calendar = (com.google.android.material.datepicker.j_2) target;
                // Nothing happens while q0.L is set; when B is null, an error is logged instead of
                // calling C0.
                if (!calendar.q0.L) {
                    S_2 lm = calendar.q0.B;
                    if (lm == null) {
                        Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                        return;
                    } else {
                        lm.C0(calendar.q0, value);
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                a1.b_2 callback = (a1.b_2) ((S1.j_2) target).q;
                // The callback q is read at run time and skipped when it is null.
                if (callback != null) {
                    callback.h(value);
                }
                return;
            default:
                ArrayList list = (ArrayList) target;
                int size = list.size();

                // Any value other than 1, including 0 or a negative number, takes the a() path.
                if (value != 1) {
                    for (int i = 0; i < size; i++) {
                        ((v1.e_2) list.get(i)).a();
                    }
                    return;
                }
                for (int i = 0; i < size; i++) {
                    ((v1.e_2) list.get(i)).b();
                }
                return;
        }
    }
}
