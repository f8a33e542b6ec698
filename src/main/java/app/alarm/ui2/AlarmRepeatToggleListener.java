/*
 * Handles the repeat switch in the alarm editor. It flips the activity between repeating and
 * one-shot mode and fills in a usable value for the mode being entered. It then asks
 * AlarmEditorActivity.bindDayViews to redraw the day row, extra row, hint and chips. In read-only
 * mode only the switch is reset.
 */
package app.alarm.ui2;

import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galradex.aialarm.AlarmEditorActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmRepeatToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AlarmEditorActivity activity;
    public final SwitchCompat toggle;
    public final TextView hintView;
    public final LinearLayout dayRow;
    public final LinearLayout extraRow;
    public final List dayChips;

    public AlarmRepeatToggleListener(final LinearLayout dayRow, final LinearLayout extraRow, final TextView hintView, final SwitchCompat toggle, final AlarmEditorActivity activity, final List dayChips) {
        this.activity = activity;
        this.toggle = toggle;
        this.hintView = hintView;
        this.dayRow = dayRow;
        this.extraRow = extraRow;
        this.dayChips = dayChips;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        final AlarmEditorActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final List dayChips = this.dayChips;
        Intrinsics.checkNotNullParameter(dayChips, "$dayChips");
        Intrinsics.checkNotNullParameter(compoundButton, "<anonymous parameter 0>");
        // A read-only editor undoes the user's flip by setting the switch back to the opposite of
        // oneShot. It then shows the sign-in prompt and skips the rebind, so no editor state
        // changes.
        if (activity.readOnly) {
            this.toggle.setChecked(!activity.oneShot);
            activity.promptSignIn();
            return;
        }
        if (isChecked) {
            activity.oneShot = false;
            // An empty mask becomes 31, so switching to repeat never leaves zero days selected. A
            // nonzero mask is kept as it was.
            if (activity.daysMask == 0) {
                activity.daysMask = 31;
            }
        } else {
            activity.oneShot = true;
            // A missing or nonpositive time is replaced with nextTriggerMillis(). An existing
            // positive time survives toggling back and forth.
            if (activity.oneShotAt <= 0) {
                activity.oneShotAt = activity.nextTriggerMillis();
            }
        }
        AlarmEditorActivity.bindDayViews(
                this.dayRow, this.extraRow, this.hintView, this.toggle, this.activity,
                dayChips
        );
    }
}
