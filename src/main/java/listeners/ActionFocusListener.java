package listeners;

import android.view.View;

import app.alarm.ui2.UiUpdateTask;

import com.galradex.aialarm.SettingsProfileActivity;

/**
 * Kind 2: when the display-name field loses focus, a save still waiting out its delay runs at once.
 */
public final class ActionFocusListener implements View.OnFocusChangeListener {
    public final SettingsProfileActivity activity;

    public ActionFocusListener(int kind, SettingsProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        UiUpdateTask pending = this.activity.pendingSave;
        if (!hasFocus && pending != null) {
            this.activity.handler.removeCallbacks(pending);
            this.activity.pendingSave = null;
            pending.run();
        }
    }
}
