/*
 * Toggles one weekday bit in the onboarding activity's day mask and then refreshes the day
 * buttons.
 */
package app.alarm.ui2;

import android.view.View;

import com.galradex.aialarm.OnboardingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DayToggleClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;
    public final int bitIndex;

    public DayToggleClickListener(OnboardingActivity activity, int bitIndex) {
        this.activity = activity;
        this.bitIndex = bitIndex;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int step = OnboardingActivity.initialStep;
        OnboardingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // XOR flips just that bit: with bitIndex 2, mask 1 becomes 5, and a second click turns it
        // back into 1.
        activity.dayMask = (1 << this.bitIndex) ^ activity.dayMask;
        activity.refreshDayButtons();
    }
}
