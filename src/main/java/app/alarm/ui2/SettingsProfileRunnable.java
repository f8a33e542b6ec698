/*
 * Posted tasks for SettingsProfileActivity, chosen by kind. Kind 0 fades the statusText view out
 * over 400 ms, and kind 1 hides it at once by setting its alpha to 0. Any other kind opens
 * WelcomeActivity and finishes the profile screen.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.view.View;

import com.galradex.aialarm.SettingsProfileActivity;
import com.galradex.aialarm.WelcomeActivity;

import i6.Intrinsics;

public final class SettingsProfileRunnable implements Runnable {
    public final SettingsProfileActivity activity;
    public final int kind;

    public SettingsProfileRunnable(SettingsProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SettingsProfileActivity settingsProfileActivity = this.activity;
        switch (this.kind) {
            case 0:
                int none = SettingsProfileActivity.NONE;
                Intrinsics.e(settingsProfileActivity, "this$0");
                View savedIndicator = settingsProfileActivity.statusText;
                // A null statusText ends in an exception instead of being skipped, so this
                // must run only after the view is bound.
                if (savedIndicator != null) {
                    savedIndicator.animate().alpha(0.0f).setDuration(400L).start();
                    return;
                } else {
                    Intrinsics.j("statusText");
                    throw null;
                }
            // Same precondition as kind 0: statusText must already be assigned.
            case 1:
                Intrinsics.e(settingsProfileActivity, "this$0");
                View savedIndicator2 = settingsProfileActivity.statusText;
                if (savedIndicator2 != null) {
                    savedIndicator2.setAlpha(0.0f);
                    return;
                } else {
                    Intrinsics.j("statusText");
                    throw null;
                }
            default:
                Intrinsics.e(settingsProfileActivity, "this$0");
                Intent intent = new Intent(settingsProfileActivity, (Class<?>) WelcomeActivity.class);
                // The launch flags are set before starting the activity, and finish() then removes
                // the profile screen from the back stack, so Back does not return to it.
                intent.setFlags(268468224);
                settingsProfileActivity.startActivity(intent);
                settingsProfileActivity.finish();
                return;
        }
    }
}
