/*
 * Runs one of three follow-ups on the About settings screen, picked by action and fed the single
 * argument a Function1 receives. Action 1 takes a Boolean: true opens a confirmation sheet whose
 * callback is a new instance with action 0, and false shows a toast. Action 0 calls
 * ApiClient.runConfirmedAction with the activity. Any other action ignores its String argument,
 * marks onboarding as not completed and restarts at OnboardingActivity.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.galradex.aialarm.OnboardingActivity;
import com.galradex.aialarm.SettingsAboutActivity;

import api.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsAboutCallback extends Lambda implements Function1 {
    public final int action;
    public final SettingsAboutActivity activity;

    public SettingsAboutCallback(SettingsAboutActivity settingsAboutActivity, int action) {
        super(1);
        this.action = action;
        this.activity = settingsAboutActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int action = this.action;
        SettingsAboutActivity settingsAboutActivity = this.activity;
        switch (action) {
            case 0:
                // The cast throws ClassCastException if a non-String arrives. The string's content
                // is never used; it is only checked for null.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                Intrinsics.checkNotNullParameter(settingsAboutActivity, "activity");
                ApiClient.runConfirmedAction(settingsAboutActivity);
                return Unit.INSTANCE;
            case 1:
                // Unboxing a null Boolean throws NullPointerException, so callers must pass true
                // or false.
                if (((Boolean) obj).booleanValue()) {
                    String string4 = settingsAboutActivity.getString(2131886482);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    String string5 = settingsAboutActivity.getString(2131886485);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    String string6 = settingsAboutActivity.getString(2131886483);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    // Passes a new instance with action 0 as the sheet's callback, which is this
                    // class's only path into runConfirmedAction.
                    AlarmSyncManager.showConfirmSheet(settingsAboutActivity, string4, string5, string6, null, null, null, null, null, new SettingsAboutCallback(settingsAboutActivity, 0), 1008);
                    return Unit.INSTANCE;
                }
                Toast.makeText(settingsAboutActivity, 2131886484, 0).show();
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(settingsAboutActivity, "ctx");
                // The flag is cleared with apply before the onboarding screen starts. apply
                // updates the in-memory preferences at once and writes to disk later, so a read in
                // the same process already sees false.
                SharedPreferences sharedPreferences = settingsAboutActivity.getSharedPreferences("ai_alarm_prefs", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                sharedPreferences.edit().putBoolean("onboarding_completed", false).apply();
                Intent intent = new Intent(settingsAboutActivity, OnboardingActivity.class);
                intent.setFlags(268468224);
                settingsAboutActivity.startActivity(intent);
                settingsAboutActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
