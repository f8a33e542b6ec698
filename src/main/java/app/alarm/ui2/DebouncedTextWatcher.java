/*
 * Debounces edits in a SettingsProfileActivity text field. Each change cancels the task still
 * waiting in the activity's pendingSave and posts a new UiUpdateTask carrying the current text, to
 * run 800 ms later on the activity's handler. Only text that stays unchanged for 800 ms reaches a
 * task.
 */
package app.alarm.ui2;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.galradex.aialarm.SettingsProfileActivity;

public final class DebouncedTextWatcher implements TextWatcher {
    public final SettingsProfileActivity activity;

    public DebouncedTextWatcher(SettingsProfileActivity settingsProfileActivity) {
        this.activity = settingsProfileActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String str;
        if (editable != null) {
            str = editable.toString();
        } else {
            str = null;
        }
        // A null Editable is treated as empty text.
        if (str == null) {
            str = "";
        }
        SettingsProfileActivity settingsProfileActivity = this.activity;
        UiUpdateTask uiUpdateTask = settingsProfileActivity.pendingSave;
        Handler handler = settingsProfileActivity.handler;
        // pendingSave is null before the first edit; after that, it holds the most recently posted
        // task.
        if (uiUpdateTask != null) {
            handler.removeCallbacks(uiUpdateTask);
        }
        UiUpdateTask newTask = new UiUpdateTask(settingsProfileActivity, 9, str);
        settingsProfileActivity.pendingSave = newTask;
        handler.postDelayed(newTask, 800L);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
