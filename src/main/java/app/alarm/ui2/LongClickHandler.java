/*
 * Handles long presses for two screens, chosen by kind. Kind 0 opens a two-item choice dialog on
 * an AlarmEditorActivity. Any other kind counts presses on a SettingsAboutActivity until a hidden
 * section is revealed. Both paths return true, so the long press is consumed.
 */
package app.alarm.ui2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.galradex.aialarm.AlarmEditorActivity;
import com.galradex.aialarm.SettingsAboutActivity;

public final class LongClickHandler implements View.OnLongClickListener {

    public final int kind;
    public final j.g_2 target;

    public LongClickHandler(j.g_2 activityHolder, int i) {
        this.kind = i;
        this.target = activityHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                int i = AlarmEditorActivity.REQUEST_CODE;
                // Kind 0 requires the target to be an AlarmEditorActivity; any other holder makes
                // this cast throw ClassCastException.
                AlarmEditorActivity activity = (AlarmEditorActivity) this.target;
                new AlertDialog.Builder(activity).setTitle(2131886295).setItems(new String[]{activity.getString(2131886293), activity.getString(2131886294)}, new AlarmEditorResultListener(activity)).show();
                return true;
            default:
                int i2 = SettingsAboutActivity.ZERO;
                SettingsAboutActivity aboutActivity = (SettingsAboutActivity) this.target;
                // The count keeps rising after the reveal, but once userLoaded is set neither
                // branch acts.
                int i3 = aboutActivity.pendingTapCount + 1;
                aboutActivity.pendingTapCount = i3;
                // Five taps reveal the hidden section; the last few taps show a countdown.
                if (i3 >= 5 && !aboutActivity.userLoaded) {
                    aboutActivity.userLoaded = true;
                    Toast.makeText(aboutActivity, 2131886980, 0).show();
                    // userLoaded was just set, so this yields 0, View.VISIBLE.
                    aboutActivity.findViewById(2131296273).setVisibility(!aboutActivity.userLoaded ? 8 : 0);
                } else if (!aboutActivity.userLoaded) {
                    // i4 is the number of presses still needed: presses 2, 3 and 4 show 3, 2 and
                    // 1, while press 1 leaves 4 and shows nothing.
                    int i4 = 5 - i3;
                    if (1 <= i4 && i4 < 4) {
                        Toast.makeText(aboutActivity, aboutActivity.getString(2131886979, Integer.valueOf(i4)), 0).show();
                    }
                }
                return true;
        }
    }
}
