/*
 * Click handler for SettingsProfileActivity, with one instance per button and its own kind. Kind 0
 * signs in through ApiClient.signIn, kind 1 opens SignInActivity with direct_email set, and kind 2
 * opens SignUpActivity. Kinds 3 and 5 both show the delete confirmation, and kind 4 asks for
 * confirmation before handing off to SettingsProfileLambda. Kind 6 and every other value open
 * SettingsBillingActivity.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.view.View;

import api.ApiClient;

import com.galradex.aialarm.R;
import com.galradex.aialarm.SettingsBillingActivity;
import com.galradex.aialarm.SettingsProfileActivity;
import com.galradex.aialarm.SignInActivity;
import com.galradex.aialarm.SignUpActivity;

import i6.Intrinsics;

public final class SettingsProfileClickListener implements View.OnClickListener {
    public final SettingsProfileActivity activity;
    public final int kind;

    public SettingsProfileClickListener(SettingsProfileActivity settingsProfileActivity, int i) {
        this.kind = i;
        this.activity = settingsProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsProfileActivity settingsProfileActivity = this.activity;
        switch (this.kind) {
            case 0:
                int none = SettingsProfileActivity.NONE;
                Intrinsics.e(settingsProfileActivity, "this$0");
                ApiClient.signIn(settingsProfileActivity);
                return;
            case 1:
                int none2 = SettingsProfileActivity.NONE;
                Intrinsics.e(settingsProfileActivity, "this$0");
                Intent intent = new Intent(settingsProfileActivity, (Class<?>) SignInActivity.class);
                // Only this branch adds direct_email, set to true, to the sign-in intent; kind 0
                // goes through ApiClient instead.
                intent.putExtra("direct_email", true);
                settingsProfileActivity.startActivity(intent);
                return;
            case 2:
                int none3 = SettingsProfileActivity.NONE;
                Intrinsics.e(settingsProfileActivity, "this$0");
                settingsProfileActivity.startActivity(new Intent(settingsProfileActivity, (Class<?>) SignUpActivity.class));
                return;
            case 3:
                int none4 = SettingsProfileActivity.NONE;
                Intrinsics.e(settingsProfileActivity, "this$0");
                settingsProfileActivity.showDeleteConfirmation();
                return;
            case 4:
                int none5 = SettingsProfileActivity.NONE;
                Intrinsics.e(settingsProfileActivity, "this$0");
                String string = settingsProfileActivity.getString(R.string.magic_confirm_title);
                Intrinsics.d(string, "getString(...)");
                String string2 = settingsProfileActivity.getString(R.string.magic_confirm_body);
                Intrinsics.d(string2, "getString(...)");
                String string3 = settingsProfileActivity.getString(R.string.magic_confirm_yes);
                Intrinsics.d(string3, "getString(...)");
                // The sheet shows the magic_confirm strings, and its result goes to
                // SettingsProfileLambda kind 2 for this activity.
                AlarmSyncManager.showConfirmSheet(settingsProfileActivity, string, string2, string3, null, null, null, null, null, new SettingsProfileLambda(settingsProfileActivity, 2), 976);
                return;
            case 5:
                int none6 = SettingsProfileActivity.NONE;
                Intrinsics.e(settingsProfileActivity, "this$0");
                settingsProfileActivity.showDeleteConfirmation();
                return;
            case 6:
                int none7 = SettingsProfileActivity.NONE;
                Intrinsics.e(settingsProfileActivity, "this$0");
                settingsProfileActivity.startActivity(new Intent(settingsProfileActivity, (Class<?>) SettingsBillingActivity.class));
                return;
            default:
                int none8 = SettingsProfileActivity.NONE;
                Intrinsics.e(settingsProfileActivity, "this$0");
                // Any kind above 6 or below 0 lands here and opens billing, the same as kind 6.
                settingsProfileActivity.startActivity(new Intent(settingsProfileActivity, (Class<?>) SettingsBillingActivity.class));
                return;
        }
    }
}
