/*
 * Holds three profile-screen callbacks, each taking a string that it only null-checks. Index 0
 * starts sign-out work in the background under the name "profile-signout". Index 1 shows a
 * blocking progress dialog and runs account deletion in the background under "account-delete". Any
 * other index opens a confirmation sheet built from the sign-out strings.
 */
package app.alarm.ui2;

import android.app.AlertDialog;

import tasks.BackgroundTask;
import api.ApiClient;
import com.galradex.aialarm.R;
import com.galradex.aialarm.SettingsProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsProfileLambda extends Lambda implements Function1 {
    public final SettingsProfileActivity activity;
    public final int index;

    public SettingsProfileLambda(SettingsProfileActivity settingsProfileActivity, int i) {
        super(1);
        this.index = i;
        this.activity = settingsProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SettingsProfileActivity this$0 = this.activity;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                int i = SettingsProfileActivity.NONE;
                this$0.getClass();
                ApiClient.runInBackground("profile-signout", new ProfileLoadTask(this$0, 1));
                break;
            case 1:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                int i2 = SettingsProfileActivity.NONE;
                this$0.getClass();
                // setCancelable(false) keeps the dialog open against back presses and outside taps
                // while the background task runs; show() returns the dialog, so it can be passed
                // to that task.
                AlertDialog create = new AlertDialog.Builder(this$0).setMessage(R.string.profile_deleting).setCancelable(false).show();
                ApiClient.runInBackground("account-delete", new BackgroundTask(this$0, 22, create));
                break;
            default:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                int i3 = SettingsProfileActivity.NONE;
                String label = this$0.getString(R.string.profile_signout_title);
                String title = this$0.getString(R.string.profile_signout_confirm_title);
                // The message string takes the sign-out title as its format argument.
                String message = this$0.getString(R.string.profile_signout_confirm_body, new Object[]{label});
                String actionText = this$0.getString(R.string.profile_signout_confirm_action_sub);
                // The sheet receives a ScreenActionLambda over the label and a
                // SettingsProfileLambda with index 1 as its callbacks.
                AlarmSyncManager.showConfirmSheet(this$0, title, message, actionText, null, this$0.getString(R.string.action_sign_out), (String) null, new ScreenActionLambda(label, this$0), (Function0) null, new SettingsProfileLambda(this$0, 1), 656);
                break;
        }
        return unit;
    }
}
