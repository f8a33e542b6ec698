/*
 * Copies the time picker's hour and minute into the onboarding activity's fields on every change;
 * nothing is redrawn or saved here.
 */
package app.alarm.ui2;

import android.widget.TimePicker;

import com.galradex.aialarm.OnboardingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingTimeListener implements TimePicker.OnTimeChangedListener {
    public final OnboardingActivity activity;

    public OnboardingTimeListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.TimePicker.OnTimeChangedListener
    public final void onTimeChanged(TimePicker timePicker, int hour, int minute) {
        int step = OnboardingActivity.initialStep;
        OnboardingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // hour arrives as the picker's 0 to 23 hour of day, whether the picker shows 12- or
        // 24-hour format.
        activity.alarmHour = hour;
        activity.alarmMinute = minute;
    }
}
