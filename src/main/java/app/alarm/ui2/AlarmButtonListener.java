/*
 * Handles taps on the alarm screen, choosing the response by the action code given at
 * construction: 0 snoozes, 1 confirms, and any other value is the tap-anywhere emergency dismiss.
 * Each path first claims the activity's dismissing flag. It then hands the response to the running
 * AlarmAudioService through handleAction, or, when no service instance exists, calls the
 * activity's own snooze or dismiss method. A handled tap ends by finishing the activity and
 * removing its task.
 */
package app.alarm.ui2;

import android.view.View;

import com.galradex.aialarm.AlarmActivity;
import com.galradex.aialarm.AlarmAudioService;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmButtonListener implements View.OnClickListener {
    public final AlarmActivity activity;
    /**
     * Selects the branch in onClick; only 0 and 1 have their own cases, so any other value falls
     * into the dismiss branch.
     */
    public final int action;


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AlarmActivity this$0 = this.activity;
                int i = AlarmActivity.NO_ID;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The flag is checked and set before anything else, so a second tap is ignored
                // once one response is under way. The swipe listener checks and sets the same
                // flag.
                if (!this$0.dismissing) {
                    this$0.dismissing = true;
                    AlarmAudioService alarmAudioService = AlarmAudioService.instance;
                    AlarmAudioService alarmAudioService2 = AlarmAudioService.instance;
                    // The service field is read into a local, so the null check and the call use
                    // the same instance.
                    if (alarmAudioService2 != null) {
                        alarmAudioService2.handleAction("soft_button", AlarmResponse.SNOOZE);
                    } else {
                        Object lock = DiagLog.lock;
                        DiagLog.warn("AlarmActivity", "soft_button SNOOZE but service.instance is null — falling back to legacy snooze()", (Throwable) null);
                        this$0.snoozeAlarm();
                    }
                    // Runs after either branch, so the screen closes even when the fallback was
                    // used.
                    this$0.finishAndRemoveTask();
                    return;
                }
                return;
            case 1:
                AlarmActivity this$02 = this.activity;
                int i2 = AlarmActivity.NO_ID;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (!this$02.dismissing) {
                    this$02.dismissing = true;
                    AlarmAudioService alarmAudioService3 = AlarmAudioService.instance;
                    AlarmAudioService alarmAudioService4 = AlarmAudioService.instance;
                    if (alarmAudioService4 != null) {
                        alarmAudioService4.handleAction("soft_button", AlarmResponse.CONFIRM);
                    } else {
                        Object lock2 = DiagLog.lock;
                        DiagLog.warn("AlarmActivity", "soft_button CONFIRM but service.instance is null — falling back to legacy dismiss()", (Throwable) null);
                        this$02.dismissAlarm();
                    }
                    this$02.finishAndRemoveTask();
                    return;
                }
                return;
            default:
                AlarmActivity this$03 = this.activity;
                int i3 = AlarmActivity.NO_ID;
                // Unlike the button branches, this one logs an info line before acting, and its
                // fallback logs no warning.
                if (!this$03.dismissing) {
                    this$03.dismissing = true;
                    Object lock3 = DiagLog.lock;
                    DiagLog.info("AlarmActivity", "emergency dismiss: tap-anywhere");
                    AlarmAudioService alarmAudioService5 = AlarmAudioService.instance;
                    AlarmAudioService alarmAudioService6 = AlarmAudioService.instance;
                    if (alarmAudioService6 != null) {
                        alarmAudioService6.handleAction("emergency_tap", AlarmResponse.DISMISS);
                    } else {
                        this$03.dismissAlarm();
                    }
                    this$03.finishAndRemoveTask();
                    return;
                }
                return;
        }
    }

    public AlarmButtonListener(AlarmActivity alarmActivity, int i) {
        this.action = i;
        this.activity = alarmActivity;
    }
}
