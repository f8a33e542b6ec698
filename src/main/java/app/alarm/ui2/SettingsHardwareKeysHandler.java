/*
 * String callback for SettingsHardwareKeysActivity that stores which AlarmResponse each hardware
 * input triggers and then redraws the screen through refreshValues. Kind 0 ignores its argument
 * and restores the defaults for all four inputs. Kinds 1 and 2 set the volume-up and volume-down
 * actions, kind 3 sets the power-button action, and any other kind sets the flip or shake action.
 * Each value is the AlarmResponse constant's name, saved in the preferences from
 * AudioCacheUtils.getDeviceProtectedPrefs.
 */
package app.alarm.ui2;

import com.galradex.aialarm.SettingsHardwareKeysActivity;

import kotlin.Unit;
import i6.Intrinsics;
import app.alarm.audio.AudioCacheUtils;

public final class SettingsHardwareKeysHandler extends i6.i_2 implements h6.c_2 {
    public final SettingsHardwareKeysActivity activity;
    public final int kind;

    public SettingsHardwareKeysHandler(SettingsHardwareKeysActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object c(Object obj) {
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                Intrinsics.e(str, "<anonymous parameter 0>");
                Intrinsics.e(this.activity, "ctx");
                // Four separate edits. apply() updates the preferences in memory at once and
                // writes them to disk in the background.
                AudioCacheUtils.getDeviceProtectedPrefs(this.activity).edit().putString("vol_up_action", "CONFIRM").apply();
                AudioCacheUtils.getDeviceProtectedPrefs(this.activity).edit().putString("vol_down_action", "SNOOZE").apply();
                // The power input has no stored default: removing power_action and setting
                // power_action_set to false is the same state that kind 3 stores for AUTO.
                AudioCacheUtils.getDeviceProtectedPrefs(this.activity).edit().remove("power_action").putBoolean("power_action_set", false).apply();
                AudioCacheUtils.getDeviceProtectedPrefs(this.activity).edit().putString("flip_shake_action", "NOTHING").apply();
                int none = SettingsHardwareKeysActivity.NONE;
                this.activity.refreshValues();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.e(str, "it");
                // valueOf throws IllegalArgumentException for any string that is not an
                // AlarmResponse constant name. In that case nothing is written and the views
                // are not refreshed.
                AlarmResponse action = AlarmResponse.valueOf(str);
                Intrinsics.e(this.activity, "ctx");
                Intrinsics.e(action, "action");
                AudioCacheUtils.getDeviceProtectedPrefs(this.activity).edit().putString("vol_up_action", action.name()).apply();
                int none2 = SettingsHardwareKeysActivity.NONE;
                this.activity.refreshValues();
                return Unit.INSTANCE;
            case 2:
                Intrinsics.e(str, "it");
                AlarmResponse action2 = AlarmResponse.valueOf(str);
                Intrinsics.e(this.activity, "ctx");
                Intrinsics.e(action2, "action");
                AudioCacheUtils.getDeviceProtectedPrefs(this.activity).edit().putString("vol_down_action", action2.name()).apply();
                int none3 = SettingsHardwareKeysActivity.NONE;
                this.activity.refreshValues();
                return Unit.INSTANCE;
            case 3:
                Intrinsics.e(str, "picked");
                // AUTO is checked first because it is not an AlarmResponse name, and valueOf would
                // throw on it.
                if (Intrinsics.areEqual(str, "AUTO")) {
                    Intrinsics.e(this.activity, "ctx");
                    AudioCacheUtils.getDeviceProtectedPrefs(this.activity).edit().remove("power_action").putBoolean("power_action_set", false).apply();
                } else {
                    AlarmResponse action3 = AlarmResponse.valueOf(str);
                    Intrinsics.e(this.activity, "ctx");
                    Intrinsics.e(action3, "action");
                    // The action and power_action_set true go into one edit, so the flag and the
                    // value change together.
                    AudioCacheUtils.getDeviceProtectedPrefs(this.activity).edit().putString("power_action", action3.name()).putBoolean("power_action_set", true).apply();
                }
                int none4 = SettingsHardwareKeysActivity.NONE;
                this.activity.refreshValues();
                return Unit.INSTANCE;
            default:
                Intrinsics.e(str, "it");
                AlarmResponse action4 = AlarmResponse.valueOf(str);
                Intrinsics.e(this.activity, "ctx");
                Intrinsics.e(action4, "action");
                AudioCacheUtils.getDeviceProtectedPrefs(this.activity).edit().putString("flip_shake_action", action4.name()).apply();
                int none5 = SettingsHardwareKeysActivity.NONE;
                this.activity.refreshValues();
                return Unit.INSTANCE;
        }
    }
}
