/*
 * Stores a yes or no answer for one permission wizard step in ai_alarm_prefs, under perm_asserted_
 * followed by the step id, and then calls advance on the activity. Type 0 stores yes and any other
 * type stores no.
 */
package app.alarm.ui2;

import android.content.SharedPreferences;
import android.view.View;

import com.galradex.aialarm.PermissionWizardActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionAssertListener implements View.OnClickListener {
    public final int type;
    public final PermissionWizardActivity activity;
    /**
     * Appended to perm_asserted_ to form the key, so a repeated click overwrites the earlier
     * answer.
     */
    public final String stepId;

    public PermissionAssertListener(PermissionWizardActivity permissionWizardActivity, String str, int i) {
        this.type = i;
        this.activity = permissionWizardActivity;
        this.stepId = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermissionWizardActivity permissionWizardActivity = this.activity;
        String str = this.stepId;
        switch (this.type) {
            case 0:
                int i = PermissionWizardActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(str, "$stepId");
                SharedPreferences sharedPreferences = permissionWizardActivity.getSharedPreferences("ai_alarm_prefs", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // apply writes in the background, so advance runs without waiting for the write to
                // reach disk.
                sharedPreferences.edit().putString("perm_asserted_".concat(str), "yes").apply();
                permissionWizardActivity.advance();
                return;
            default:
                int i2 = PermissionWizardActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(str, "$stepId");
                SharedPreferences sharedPreferences2 = permissionWizardActivity.getSharedPreferences("ai_alarm_prefs", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                sharedPreferences2.edit().putString("perm_asserted_".concat(str), "no").apply();
                permissionWizardActivity.advance();
                return;
        }
    }
}
