package app.alarm.ui2;

import android.view.View;
import android.widget.TextView;

import com.galradex.aialarm.SettingsProfileActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted after a display-name save. It shows the success or failure text on the activity's status
 * view, then schedules a follow-up runnable.
 */
public final class SavedIndicatorTask implements Runnable {

    public final boolean success;

    public final SettingsProfileActivity activity;

    public final String trimmed;

    public SavedIndicatorTask(boolean success, SettingsProfileActivity settingsProfileActivity, String str) {
        this.success = success;
        this.activity = settingsProfileActivity;
        this.trimmed = str;
    }
    @Override
    public final void run() {
        SettingsProfileActivity settingsProfileActivity = this.activity;
        Intrinsics.checkNotNullParameter(settingsProfileActivity, "this$0");
        String str = this.trimmed;
        Intrinsics.checkNotNullParameter(str, "$trimmed");
        if (this.success) {
            // pendingDisplayName changes only on success; a failed save leaves the earlier value
            // in place.
            settingsProfileActivity.pendingDisplayName = str;
            TextView textView = settingsProfileActivity.statusText;
            if (textView == null) {
                // statusText is late-initialized. Running this before it is set throws, naming
                // "savedIndicator".
                Intrinsics.throwUninitializedPropertyAccessException("savedIndicator");
                throw null;
            }
            textView.setText(settingsProfileActivity.getString(2131887048));
            TextView textView2 = settingsProfileActivity.statusText;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("savedIndicator");
                throw null;
            }
            textView2.setTextColor(settingsProfileActivity.getColor(2131034137));
            View view = settingsProfileActivity.statusText;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("savedIndicator");
                throw null;
            }
            // Any running fade is cancelled before alpha is forced back to 1. Otherwise an
            // in-flight animation could keep dimming the new message.
            view.animate().cancel();
            View view2 = settingsProfileActivity.statusText;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("savedIndicator");
                throw null;
            }
            view2.setAlpha(1.0f);
            View view3 = settingsProfileActivity.statusText;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("savedIndicator");
                throw null;
            }
            // Success hands off to runnable kind 0 after 1500 ms. Failure hands off to kind 1
            // after 2500 ms, so the error stays up a second longer.
            view3.postDelayed(new SettingsProfileRunnable(settingsProfileActivity, 0), 1500L);
            return;
        }
        View view4 = settingsProfileActivity.statusText;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedIndicator");
            throw null;
        }
        view4.animate().cancel();
        TextView textView3 = settingsProfileActivity.statusText;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedIndicator");
            throw null;
        }
        textView3.setText(settingsProfileActivity.getString(2131887047));
        TextView textView4 = settingsProfileActivity.statusText;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedIndicator");
            throw null;
        }
        textView4.setTextColor(settingsProfileActivity.getColor(2131034190));
        View view5 = settingsProfileActivity.statusText;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedIndicator");
            throw null;
        }
        view5.setAlpha(1.0f);
        View view6 = settingsProfileActivity.statusText;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedIndicator");
            throw null;
        }
        view6.postDelayed(new SettingsProfileRunnable(settingsProfileActivity, 1), 2500L);
    }
}
