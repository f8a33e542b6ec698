package app.alarm.tasks;

import android.app.Activity;
import android.content.Intent;

import api.ApiClient;

import app.alarm.ui2.BillingStatusUpdater;

import com.galradex.aialarm.OnboardingActivity;
import com.galradex.aialarm.QuickMagicActivity;
import com.galradex.aialarm.SettingsBillingActivity;
import com.galradex.aialarm.WelcomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Merged lambda: 2, 6 and 8 close the screen (swipe back, back), 3 tells the server onboarding is
 * done, 4 gives the quick-capture level meter its amplitude, 5 loads the user for the billing
 * screen, 7 opens the subscription screen from an upsell, 9 continues from Welcome to onboarding.
 */
public final class OnboardedTask extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public OnboardedTask(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                try {
                    ApiClient.post((Activity) this.target, "mark_onboarded", new JSONObject());
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            case 4:
                return ((QuickMagicActivity) this.target).recorder.currentAmplitude();
            case 5: {
                SettingsBillingActivity activity = (SettingsBillingActivity) this.target;
                // A failed load keeps the old user info; the status is redrawn either way.
                try {
                    activity.userInfo = ApiClient.get(activity, "me").optJSONObject("user");
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                activity.runOnUiThread(new BillingStatusUpdater(activity, 0));
                return Unit.INSTANCE;
            }
            case 7: {
                Activity activity = (Activity) this.target;
                activity.startActivity(new Intent(activity, SettingsBillingActivity.class));
                return Unit.INSTANCE;
            }
            case 9: {
                WelcomeActivity activity = (WelcomeActivity) this.target;
                activity.startActivity(new Intent(activity, OnboardingActivity.class));
                return Unit.INSTANCE;
            }
            default:
                ((Activity) this.target).finish();
                return Unit.INSTANCE;
        }
    }
}
