package app.alarm.ui2;

import android.content.Intent;
import android.view.View;

import api.ApiClient;

import com.galradex.aialarm.OnboardingActivity;
import com.galradex.aialarm.SettingsBillingActivity;
import com.galradex.aialarm.SignInActivity;

/**
 * Onboarding buttons: 0 nudge Upgrade, 1 Skip, 2 Next (Save on the alarm step), 3 nudge Later,
 * 4 Google, 5 Apple, 6 email and 7 phone sign-in, 8 Back.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;
    public final int kind;

    public OnboardingClickListener(OnboardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        OnboardingActivity activity = this.activity;
        int step = activity.currentStep;
        switch (this.kind) {
            case 0:
                activity.completeOnboarding(false);
                activity.startActivity(new Intent(activity, SettingsBillingActivity.class));
                return;
            case 1:
                activity.showStep(step + 1);
                return;
            case 2:
                if (step == 3) {
                    activity.saveAlarm();
                } else {
                    activity.showStep(step + 1);
                }
                return;
            case 3:
                // Later finishes onboarding through the permission wizard.
                activity.completeOnboarding(true);
                return;
            case 4:
                ApiClient.signIn(activity);
                return;
            case 6:
                activity.startActivity(new Intent(activity, SignInActivity.class).putExtra("direct_email", true));
                return;
            case 8:
                if (step > 0) {
                    activity.showStep(step - 1);
                } else {
                    activity.finish();
                }
                return;
            default:
                // Apple and phone have no flow of their own here: the sign-in screen offers the rest.
                activity.startActivity(new Intent(activity, SignInActivity.class));
                return;
        }
    }
}
