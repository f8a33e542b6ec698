package app.alarm.ui2;

import android.content.Intent;
import android.view.View;

import com.galradex.aialarm.PermissionWizardActivity;
import com.galradex.aialarm.SettingsReliabilityActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that opens PermissionWizardActivity from reliability settings.
 */
public final class PermissionWizardClickListener2 implements View.OnClickListener {

    public final SettingsReliabilityActivity activity;

    public final int kind;

    public PermissionWizardClickListener2(SettingsReliabilityActivity settingsReliabilityActivity, int kind) {
        this.kind = kind;
        this.activity = settingsReliabilityActivity;
    }
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SettingsReliabilityActivity settingsReliabilityActivity = this.activity;
        // Both kinds start the wizard with identical extras and flags, so the wizard cannot tell
        // which caller opened it.
        switch (kind) {
            case 0:
                int firstStable = SettingsReliabilityActivity.$stable;
                Intrinsics.checkNotNullParameter(settingsReliabilityActivity, "this$0");
                Intent intent = new Intent(settingsReliabilityActivity, (Class<?>) PermissionWizardActivity.class);
                intent.putExtra("skip_tier_a", false);
                // FLAG_ACTIVITY_NEW_TASK is added on every launch from here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingsReliabilityActivity.startActivity(intent);
                return;
            default:
                int secondStable = SettingsReliabilityActivity.$stable;
                Intrinsics.checkNotNullParameter(settingsReliabilityActivity, "this$0");
                Intent intent2 = new Intent(settingsReliabilityActivity, (Class<?>) PermissionWizardActivity.class);
                intent2.putExtra("skip_tier_a", false);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingsReliabilityActivity.startActivity(intent2);
                return;
        }
    }
}
