/*
 * Runnable that starts one of three effects on a view through AlarmActivity, picked by kind. Kind
 * 0 starts a pulse unless the activity is finishing, and kind 1 starts a pulse with no such check.
 * Any other kind calls animateScale from 0.4 to 1.0 over 500 ms with scaleBothAxes false.
 */
package app.alarm.ui2;

import android.view.View;

import com.galradex.aialarm.AlarmActivity;

import i6.Intrinsics;

public final class AlarmViewRunnable implements Runnable {
    public final AlarmActivity activity;
    public final View view;
    public final int kind;

    public AlarmViewRunnable(AlarmActivity activity, View view, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        AlarmActivity alarmActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = AlarmActivity.NO_ID;
                Intrinsics.e(alarmActivity, "this$0");
                if (alarmActivity.isFinishing()) {
                    return;
                }
                alarmActivity.startPulse(view);
                return;
            case 1:
                int i2 = AlarmActivity.NO_ID;
                Intrinsics.e(alarmActivity, "this$0");
                alarmActivity.startPulse(view);
                return;
            default:
                int i3 = AlarmActivity.NO_ID;
                Intrinsics.e(alarmActivity, "this$0");
                // This branch and kind 1 run even when the activity is finishing; only kind 0
                // checks.
                alarmActivity.animateScale(this.view, 0.4f, 1.0f, 500L, false);
                return;
        }
    }
}
