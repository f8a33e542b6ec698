/*
 * Turns a fast, mostly vertical fling on the alarm screen into a dismiss. It shares the activity's
 * dismissing flag with the button listener, so only one response is sent.
 */
package app.alarm.ui2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.galradex.aialarm.AlarmActivity;
import com.galradex.aialarm.AlarmAudioService;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmSwipeListener extends GestureDetector.SimpleOnGestureListener {
    public final AlarmActivity activity;

    public AlarmSwipeListener(AlarmActivity alarmActivity) {
        this.activity = alarmActivity;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true for every down event lets the gesture keep being delivered, which onFling
        // needs in order to be reported.
        Intrinsics.checkNotNullParameter(e, "e");
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        // The start event can be null, and without it no distance can be measured, so the fling is
        // ignored.
        if (this.activity.dismissing || motionEvent == null) {
            return false;
        }
        // Worked example: dy = 200 px, dx = 50 px and velocityY = 1000 pass all three tests (200 >
        // 75, 1000 > 800, 200 > 120). Upward and downward swipes both qualify, since absolute
        // values are used.
        float dy = e2.getY() - motionEvent.getY();
        float dx = e2.getX() - motionEvent.getX();
        // Mostly vertical, fast and long enough to count as a swipe
        if (Math.abs(dy) > Math.abs(dx) * 1.5f && Math.abs(velocityY) > 800.0f && Math.abs(dy) > 120.0f) {
            this.activity.dismissing = true;
            Object lock = DiagLog.lock;
            DiagLog.info("AlarmActivity", "swipe-dismiss dy=" + dy + " vy=" + velocityY + " → DISMISS");
            AlarmAudioService alarmAudioService = AlarmAudioService.instance;
            AlarmAudioService alarmAudioService2 = AlarmAudioService.instance;
            if (alarmAudioService2 != null) {
                alarmAudioService2.handleAction("swipe", AlarmResponse.DISMISS);
            } else {
                DiagLog.warn("AlarmActivity", "swipe DISMISS but service.instance is null — falling back to legacy dismiss()", (Throwable) null);
                this.activity.dismissAlarm();
            }
            this.activity.finishAndRemoveTask();
            // Returns true only after acting, telling the detector the fling was consumed.
            return true;
        }
        return false;
    }
}
