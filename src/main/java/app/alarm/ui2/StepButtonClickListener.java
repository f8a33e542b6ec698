/*
 * Runs a Checkpoint's primary action for kind 0 and its secondary action for any other kind; both
 * are stored as Function0 and take no arguments.
 */
package app.alarm.ui2;

import android.view.View;

import com.galradex.aialarm.PermissionWizardActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StepButtonClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Checkpoint step;

    public StepButtonClickListener(Checkpoint checkpoint, int n) {
        this.kind = n;
        this.step = checkpoint;
    }

    @Override
    public final void onClick(android.view.View view) {
        Checkpoint step = this.step;
        switch (this.kind) {
            case 0: {
                int n = PermissionWizardActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(step, "$s");
                ((Function0) step.onPrimary).invoke();
                return;
            }
            // Every kind other than 0, not only 1, runs onSecondary.
            default: {
                int n = PermissionWizardActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(step, "$s");
                ((Function0) step.onSecondary).invoke();
                return;
            }
        }
    }
}
