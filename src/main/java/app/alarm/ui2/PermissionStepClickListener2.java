/*
 * Handles clicks on the permission wizard's step buttons, chosen by kind. Every kind except 2 just
 * calls advance() on the activity. Kind 2 looks up the current step by stepIndex, runs the OEM
 * action for an Oem step, and hides the verify block.
 */
package app.alarm.ui2;

import android.view.View;

import com.galradex.aialarm.PermissionWizardActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PermissionStepClickListener2 implements android.view.View.OnClickListener {
    public final int kind;
    /**
     * The one activity every branch acts on; kind alone picks what is done with it.
     */
    public final PermissionWizardActivity activity;

    public PermissionStepClickListener2(PermissionWizardActivity permissionWizardActivity, int n) {
        this.kind = n;
        this.activity = permissionWizardActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        PermissionWizardActivity object = this.activity;
        switch (this.kind) {
            // Kinds 0, 1, 3, 4 and every unmatched kind run the same advance() call.
            case 0: {
                int n = PermissionWizardActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(object, "this$0");
                object.advance();
                return;
            }
            case 1: {
                int n = PermissionWizardActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(object, "this$0");
                object.advance();
                return;
            }
            case 2: {
                int n = PermissionWizardActivity.DEFAULT_INDEX;
                // steps and verifyBlock behave like Kotlin lateinit properties: reading either
                // before it is set throws UninitializedPropertyAccessException instead of
                // returning null.
                ArrayList arrayList = object.steps;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("steps");
                    throw null;
                }
                // stepIndex must lie within steps, or get throws IndexOutOfBoundsException before
                // anything else runs.
                WizardStep wizardStep = (WizardStep) arrayList.get(object.stepIndex);
                // Only an Oem step runs its OEM primary action and sets
                // awaitingSettingsReturn. Other step types only hide the verify block.
                if (wizardStep instanceof Oem) {
                    ((Function1) ((Oem) wizardStep).oem.open).invoke(object);
                    object.awaitingSettingsReturn = true;
                }
                View verifyBlock = object.verifyBlock;
                if (verifyBlock == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("verifyBlock");
                    throw null;
                }
                // 8 is View.GONE, so the verify block is hidden and also gives up its layout
                // space.
                verifyBlock.setVisibility(8);
                return;
            }
            case 3: {
                int n = PermissionWizardActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(object, "this$0");
                object.advance();
                return;
            }
            case 4: {
                int n = PermissionWizardActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(object, "this$0");
                object.advance();
                return;
            }
            default: {
                int n = PermissionWizardActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(object, "this$0");
                object.advance();
                return;
            }
        }
    }
}
