/*
 * Zero-argument callback that ends the permission wizard, passing finishWizard a reason string
 * chosen by kind.
 */
package app.alarm.ui2;

import com.galradex.aialarm.PermissionWizardActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionWizardCallback extends Lambda implements Function0 {
   public final int kind;
   public final PermissionWizardActivity activity;

   public PermissionWizardCallback(PermissionWizardActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      PermissionWizardActivity activity = this.activity;
      switch (this.kind) {
         // kind 0 reports tier_a_finish; any other value reports tier_b_finish.
         case 0:
            activity.finishWizard("tier_a_finish");
            return Unit.INSTANCE;
         default:
            activity.finishWizard("tier_b_finish");
            return Unit.INSTANCE;
      }
   }
}
