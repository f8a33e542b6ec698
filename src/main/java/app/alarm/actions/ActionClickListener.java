package app.alarm.actions;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import api.ApiClient;

import app.alarm.ui2.ListRow;
import app.alarm.ui2.MultiChoiceFragment;
import app.alarm.ui2.SettingsAboutCommand;
import app.alarm.ui2.SettingsPickCallback;

import com.galradex.aialarm.QuickMagicActivity;
import com.galradex.aialarm.SettingsAboutActivity;

import kotlin.jvm.functions.Function0;

/**
 * Merged click listener: kind 4 confirms a multi-choice sheet, 5, 6, 8, 10 and 13 close a sheet,
 * 7 closes the settings hub, 9 stops a quick capture, 11 checks for an update and 12 runs a row's tap.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4: {
                MultiChoiceFragment fragment = (MultiChoiceFragment) this.target;
                SettingsPickCallback callback = fragment.callback;
                if (callback != null) {
                    callback.invoke(fragment.selectedValues);
                }
                fragment.dismiss();
                return;
            }
            case 7:
                ((Activity) this.target).finish();
                return;
            case 9:
                ((QuickMagicActivity) this.target).recorder.stopRecording(false);
                return;
            case 11:
                // The version row checks the server for a newer release.
                SettingsAboutActivity activity = (SettingsAboutActivity) this.target;
                ApiClient.runInBackground("about-update-check", new SettingsAboutCommand(activity, 0));
                return;
            case 12:
                ((Function0) ((ListRow) this.target).onTap).invoke();
                return;
            default:
                ((DialogFragment) this.target).dismiss();
                return;
        }
    }
}
