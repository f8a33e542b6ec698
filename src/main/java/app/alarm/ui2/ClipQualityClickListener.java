/*
 * Handles taps on the clip-quality option buttons and on an alarm row's preview control, chosen by
 * kind. Kinds 0, 1 and 2 all pass the same three buttons to selectQuality and differ only in the
 * value they pass: 1, 3 and 5. Any other kind asks AlarmSyncManager for a preview of an alarm,
 * with a CallbackLambda that holds the row's view holder.
 */
package app.alarm.ui2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.alarm.async.CallbackLambda;
import com.galradex.aialarm.NativeAlarmsActivity;
import com.galradex.aialarm.SettingsClipQualityActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClipQualityClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final j.g_2 owner;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * owner must be a SettingsClipQualityActivity for kinds 0 to 2 and a NativeAlarmsActivity
     * otherwise, and the three objects are cast per kind in onClick.
     */
    public ClipQualityClickListener(j.g_2 activityHolder, Object object, Object object2, Object object3, int n) {
        this.kind = n;
        this.owner = activityHolder;
        this.arg1 = object;
        this.arg2 = object2;
        this.arg3 = object3;
    }

    @Override
    public final void onClick(android.view.View view) {
        Object object3 = this.arg3;
        Object object2 = this.arg2;
        Object object = this.arg1;
        j.g_2 owner = this.owner;
        switch (this.kind) {
            case 0: {
                int n = SettingsClipQualityActivity.NO_FLAGS;
                SettingsClipQualityActivity settingsClipQualityActivity = (SettingsClipQualityActivity) owner;
                Intrinsics.checkNotNullParameter(settingsClipQualityActivity, "this$0");
                AppCompatButton button = (AppCompatButton) object;
                // checkNotNull throws before selectQuality if any of the three buttons is null, so
                // selectQuality never receives a partial set.
                Intrinsics.checkNotNull(button);
                AppCompatButton button1 = (AppCompatButton) object2;
                Intrinsics.checkNotNull(button1);
                AppCompatButton button2 = (AppCompatButton) object3;
                Intrinsics.checkNotNull(button2);
                // Example: kind 0 passes value 1 with the buttons in constructor order arg1, arg2,
                // arg3; kinds 1 and 2 keep that order and pass 3 and 5.
                settingsClipQualityActivity.selectQuality(1, button, button1, button2);
                return;
            }
            case 1: {
                int n = SettingsClipQualityActivity.NO_FLAGS;
                SettingsClipQualityActivity settingsClipQualityActivity = (SettingsClipQualityActivity) owner;
                Intrinsics.checkNotNullParameter(settingsClipQualityActivity, "this$0");
                AppCompatButton button = (AppCompatButton) object;
                Intrinsics.checkNotNull(button);
                AppCompatButton button1 = (AppCompatButton) object2;
                Intrinsics.checkNotNull(button1);
                AppCompatButton button2 = (AppCompatButton) object3;
                Intrinsics.checkNotNull(button2);
                settingsClipQualityActivity.selectQuality(3, button, button1, button2);
                return;
            }
            case 2: {
                int n = SettingsClipQualityActivity.NO_FLAGS;
                SettingsClipQualityActivity settingsClipQualityActivity = (SettingsClipQualityActivity) owner;
                Intrinsics.checkNotNullParameter(settingsClipQualityActivity, "this$0");
                AppCompatButton button = (AppCompatButton) object;
                Intrinsics.checkNotNull(button);
                AppCompatButton button1 = (AppCompatButton) object2;
                Intrinsics.checkNotNull(button1);
                AppCompatButton button2 = (AppCompatButton) object3;
                Intrinsics.checkNotNull(button2);
                settingsClipQualityActivity.selectQuality(5, button, button1, button2);
                return;
            }
            default: {
                NativeAlarmsActivity nativeAlarmsActivity = (NativeAlarmsActivity) owner;
                AlarmEntry alarmEntry = (AlarmEntry) object;
                String audioMode = (String) object2;
                NativeAlarmViewHolder holder = (NativeAlarmViewHolder) object3;
                // The audio mode comes from arg2, not from alarmEntry.audioMode, while text and
                // persona come from the entry; CallbackLambda is built with the holder, 27 and the
                // activity.
                AlarmSyncManager.requestPreview(nativeAlarmsActivity, new CallbackLambda(holder, 27, nativeAlarmsActivity), alarmEntry.customText, alarmEntry.personaSlug, audioMode);
                return;
            }
        }
    }
}
