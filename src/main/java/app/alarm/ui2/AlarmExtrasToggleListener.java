/*
 * Reacts to the alarm's enable switch. The new checked state is written to the editor's enabled
 * field. Then the repeat row, reminder row, five labels and switch captured at construction are
 * handed back to AlarmEditorActivity.bindTimingViews, together with the activity. The listener
 * keeps no state beyond these references, so the timing display logic lives in the activity's
 * static binder.
 */
package app.alarm.ui2;

import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galradex.aialarm.AlarmEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmExtrasToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AlarmEditorActivity activity;
    public final SwitchCompat toggle;
    public final LinearLayout repeatRow;
    public final LinearLayout reminderRow;
    public final TextView startLabel;
    public final TextView endLabel;
    public final TextView durationLabel;
    public final TextView snoozeLabel;
    public final TextView hintLabel;

    /**
     * The argument order differs from the field order: the switch and the activity come last.
     */
    public AlarmExtrasToggleListener(final LinearLayout repeatRow, final LinearLayout reminderRow, final TextView startLabel, final TextView endLabel, final TextView durationLabel, final TextView snoozeLabel, final TextView hintLabel, final SwitchCompat toggle, final AlarmEditorActivity activity) {
        this.activity = activity;
        this.toggle = toggle;
        this.repeatRow = repeatRow;
        this.reminderRow = reminderRow;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.durationLabel = durationLabel;
        this.snoozeLabel = snoozeLabel;
        this.hintLabel = hintLabel;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean enabled) {
        final AlarmEditorActivity activity = this.activity;
        // Both null checks fail fast before any state changes. The button argument is otherwise
        // unused.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(compoundButton, "<anonymous parameter 0>");
        // Written before the rebind, so anything bindTimingViews reads from the activity reflects
        // the new switch position.
        activity.enabled = enabled;
        final LinearLayout repeatRow = this.repeatRow;
        final LinearLayout reminderRow = this.reminderRow;
        final TextView startLabel = this.startLabel;
        final TextView endLabel = this.endLabel;
        final TextView durationLabel = this.durationLabel;
        final TextView snoozeLabel = this.snoozeLabel;
        final TextView hintLabel = this.hintLabel;
        final SwitchCompat toggle = this.toggle;
        AlarmEditorActivity.bindTimingViews(
                repeatRow, reminderRow, startLabel, endLabel, durationLabel, snoozeLabel, hintLabel,
                toggle, this.activity
        );
    }
}
