/*
 * Opens the chooser for one hardware-key setting, picked by the action code fixed at construction.
 * Codes 0, 1 and 3 show a picker preselected with the stored action's enum name. Code 2 builds its
 * own five-entry list and shows AUTO until the user has chosen a value. Code 4 opens a
 * confirmation sheet. Any other code opens SettingsDismissStyleActivity. Each picker gets a
 * SettingsHardwareKeysHandler code one higher than its row code, and the sheet gets code 0, so
 * every result maps to exactly one setting.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.view.View;

import app.collections.ArrayUtils;
import app.alarm.audio.AudioCacheUtils;

import com.galradex.aialarm.SettingsDismissStyleActivity;
import com.galradex.aialarm.SettingsHardwareKeysActivity;

/**
 * Click handler shared by the hardware key rows. The action code picks the row, and each picker
 * reports back through SettingsHardwareKeysHandler with its own code.
 */
public final class HardwareKeysClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 4 falls through to the default branch.
     */
    public final int action;

    public final SettingsHardwareKeysActivity activity;

    public HardwareKeysClickListener(SettingsHardwareKeysActivity settingsHardwareKeysActivity, int i) {
        this.action = i;
        this.activity = settingsHardwareKeysActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsHardwareKeysActivity activity = this.activity;
        switch (action) {
            case 0: {
                String title = activity.getString(2131887039);
                // The volume rows use the shared buildOptions list. Their preselected value is the
                // enum constant's name() string, so the option values must use the same spelling
                // for the current row to be marked.
                activity.showPicker(title, activity.buildOptions(), AudioCacheUtils.getVolUpAction(activity).name(),
                        new SettingsHardwareKeysHandler(activity, 1));
                return;
            }
            case 1: {
                String title = activity.getString(2131887038);
                activity.showPicker(title, activity.buildOptions(), AudioCacheUtils.getVolDownAction(activity).name(),
                        new SettingsHardwareKeysHandler(activity, 2));
                return;
            }
            case 2: {
                // "AUTO" is shown until the user has picked a power key action.
                String current = AudioCacheUtils.getDeviceProtectedPrefs(activity).getBoolean("power_action_set", false)
                        ? AudioCacheUtils.getPowerAction(activity).name() : "AUTO";
                String title = activity.getString(2131887032);
                // Unlike the volume rows, this list is built here so that AUTO can come first;
                // every item gets the same trailing 60.
                ListItem[] items = new ListItem[5];
                String auto = activity.getString(2131887029);
                items[0] = new ListItem(auto, "AUTO", null, 60);
                String confirm = activity.getString(2131886490);
                items[1] = new ListItem(confirm, "CONFIRM", null, 60);
                String snooze = activity.getString(2131886493);
                items[2] = new ListItem(snooze, "SNOOZE", null, 60);
                String dismiss = activity.getString(2131886491);
                items[3] = new ListItem(dismiss, "DISMISS", null, 60);
                String nothing = activity.getString(2131886492);
                items[4] = new ListItem(nothing, "NOTHING", null, 60);
                // current is either a stored action name or AUTO, and both match one of the five
                // item values.
                activity.showPicker(title, ArrayUtils.listOf(items), current, new SettingsHardwareKeysHandler(activity, 3));
                return;
            }
            case 3: {
                String title = activity.getString(2131887030);
                // These are the same choices as the power row without AUTO, so the preselection
                // comes straight from getFlipShakeAction with no fallback.
                ListItem[] items = new ListItem[4];
                String confirm = activity.getString(2131886490);
                items[0] = new ListItem(confirm, "CONFIRM", null, 60);
                String snooze = activity.getString(2131886493);
                items[1] = new ListItem(snooze, "SNOOZE", null, 60);
                String dismiss = activity.getString(2131886491);
                items[2] = new ListItem(dismiss, "DISMISS", null, 60);
                String nothing = activity.getString(2131886492);
                items[3] = new ListItem(nothing, "NOTHING", null, 60);
                activity.showPicker(title, ArrayUtils.listOf(items), AudioCacheUtils.getFlipShakeAction(activity).name(),
                        new SettingsHardwareKeysHandler(activity, 4));
                return;
            }
            case 4: {
                String title = activity.getString(2131887037);
                String message = activity.getString(2131887034);
                String confirm = activity.getString(2131887035);
                // SettingsHardwareKeysHandler code 0 is handed to the confirmation dialog.
                AlarmSyncManager.showConfirmSheet(activity, title, message, confirm, null, null, null, null, null,
                        new SettingsHardwareKeysHandler(activity, 0), 1008);
                return;
            }
            default:
                // Reached for any action code other than 0 to 4.
                activity.startActivity(new Intent(activity, SettingsDismissStyleActivity.class));
                return;
        }
    }
}
