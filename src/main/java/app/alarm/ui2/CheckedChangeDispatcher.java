package app.alarm.ui2;

import android.widget.CompoundButton;

import com.galradex.aialarm.AlarmEditorActivity;
import com.galradex.aialarm.NextReminderWidgetProvider;
import com.galradex.aialarm.SettingsDismissStyleActivity;
import com.galradex.aialarm.SettingsWidgetActivity;
import com.google.android.material.chip.Chip;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.editor.MusicLabelCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several switches. kind picks the action and also fixes which type
 * activity must hold; a mismatched pair fails with a ClassCastException.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    public final Object activity;

    public final int kind;

    public CheckedChangeDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.activity = obj;
    }
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        Object obj = this.activity;
        switch (kind) {
            case 0:
                MusicLabelCallback musicLabelCallback = (MusicLabelCallback) obj;
                Intrinsics.checkNotNullParameter(musicLabelCallback, "$cb");
                Intrinsics.checkNotNullParameter(compoundButton, "<anonymous parameter 0>");
                ((AlarmEditorActivity) musicLabelCallback.target).vibrateOverride = Boolean.valueOf(isChecked);
                return;
            case 1:
                int dismissStyleStable = SettingsDismissStyleActivity.$stable;
                SettingsDismissStyleActivity settingsDismissStyleActivity = (SettingsDismissStyleActivity) obj;
                Intrinsics.checkNotNullParameter(settingsDismissStyleActivity, "this$0");
                Intrinsics.checkNotNullParameter(compoundButton, "<anonymous parameter 0>");
                // apply() writes to disk asynchronously, but the new value is visible to readers
                // of the same prefs at once.
                AudioCacheUtils.getDeviceProtectedPrefs(settingsDismissStyleActivity).edit().putBoolean("dismiss_ack_enabled", isChecked).apply();
                return;
            case 2:
                int widgetStable = SettingsWidgetActivity.$stable;
                SettingsWidgetActivity settingsWidgetActivity = (SettingsWidgetActivity) obj;
                Intrinsics.checkNotNullParameter(settingsWidgetActivity, "this$0");
                Intrinsics.checkNotNullParameter(compoundButton, "<anonymous parameter 0>");
                AudioCacheUtils.getDeviceProtectedPrefs(settingsWidgetActivity).edit().putBoolean("show_alarms_in_widget", isChecked).apply();
                int providerStable = NextReminderWidgetProvider.$stable;
                // Widgets are refreshed right after the write, so they pick up the new value.
                AlarmSyncManager.refreshWidgets(settingsWidgetActivity, true);
                return;
            default:
                // Any other kind forwards to the chip's own listener. If that listener is null,
                // the change is ignored.
                Chip chip = (Chip) obj;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.x;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }
}
