/*
 * Runs a wizard step's open action, cast to c_2, by calling c with the activity, and then sets
 * awaitingSettingsReturn on the activity. The two branches run identical code, so the type value
 * does not change the outcome.
 */
package app.alarm.ui2;

import android.view.View;

import com.galradex.aialarm.PermissionWizardActivity;
import h6.c_2;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionStepClickListener implements View.OnClickListener {
    public final int type;
    public final VerifiableItem step;
    public final PermissionWizardActivity activity;

    public PermissionStepClickListener(VerifiableItem permissionStep, PermissionWizardActivity permissionWizardActivity, int i) {
        this.type = i;
        this.step = permissionStep;
        this.activity = permissionWizardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VerifiableItem permissionStep = this.step;
        PermissionWizardActivity permissionWizardActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = PermissionWizardActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(permissionStep, "$step");
                Intrinsics.checkNotNullParameter(permissionWizardActivity, "this$0");
                ((c_2) permissionStep.open).c(permissionWizardActivity);
                // The flag is set only after c returns; if c throws, the flag stays as it was.
                permissionWizardActivity.awaitingSettingsReturn = true;
                return;
            default:
                int i2 = PermissionWizardActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(permissionStep, "$step");
                Intrinsics.checkNotNullParameter(permissionWizardActivity, "this$0");
                ((c_2) permissionStep.open).c(permissionWizardActivity);
                permissionWizardActivity.awaitingSettingsReturn = true;
                return;
        }
    }
}
