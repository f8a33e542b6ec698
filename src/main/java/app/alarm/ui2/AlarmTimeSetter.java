/*
 * Single-argument callback for the alarm editor's timing pickers. It casts the argument to a
 * number and writes it into one activity field chosen by branch: window start, window end,
 * timeMinute or intervalMinutes. It keeps the window end after the start, then re-renders every
 * timing view through one AlarmEditorActivity.bindTimingViews call. The activity holds the shared
 * state, and the views are only carried so that one call can refresh them all together.
 */
package app.alarm.ui2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galradex.aialarm.AlarmEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/*
 * AlarmEditorActivity time window picker callbacks.
 */
public final class AlarmTimeSetter extends Lambda implements Function1 {
    /**
     * Chooses which field invoke writes: 0 is the window start, 1 the window end, 2 timeMinute,
     * and any other value intervalMinutes.
     */
    public final int branch;
    public final AlarmEditorActivity activity;
    public final LinearLayout endHourRow;
    public final TextView endHourView;
    public final TextView endMinuteView;
    public final SwitchCompat toggle;
    public final LinearLayout startHourRow;
    public final TextView startHourView;
    public final TextView startMinuteView;
    public final TextView repeatView;

    /**
     * Arguments are positional. The five TextViews become startHourView, startMinuteView,
     * endHourView, endMinuteView and repeatView in that order, so swapping two at a call site
     * mislabels the views without any error.
     */
    public AlarmTimeSetter(AlarmEditorActivity alarmEditorActivity, SwitchCompat
            switchCompat, LinearLayout linearLayout, LinearLayout linearLayout2, TextView
            textView, TextView textView2, TextView textView3, TextView textView4, TextView
            textView5, int i9) {
        super(1);
        this.branch = i9;
        this.activity = alarmEditorActivity;
        this.toggle = switchCompat;
        this.startHourRow = linearLayout;
        this.endHourRow = linearLayout2;
        this.startHourView = textView;
        this.startMinuteView = textView2;
        this.endHourView = textView3;
        this.endMinuteView = textView4;
        this.repeatView = textView5;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                // The argument is cast to Number, so a non-numeric value throws
                // ClassCastException, and intValue drops any fraction.
                final int m = ((Number) obj).intValue();
                final AlarmEditorActivity alarmEditorActivity = this.activity;
                alarmEditorActivity.windowStartMinute = m;
                // Pushes the end forward when the new start reaches or passes it, capped at 1439.
                // Start 1400 with end 1300 gives end 1439 rather than 1460, while start 600 with
                // end 900 leaves the end alone.
                if (alarmEditorActivity.windowEndMinute <= m) {
                    alarmEditorActivity.windowEndMinute = Math.min(1439, m + 60);
                }
                final TextView textView = this.endMinuteView;
                final TextView textView2 = this.repeatView;
                // Re-binds all timing views after the change so the shown window and repeat text
                // match the new state.
                AlarmEditorActivity.bindTimingViews(this.startHourRow, this.endHourRow, this.startHourView, this.startMinuteView, this.endHourView, textView, textView2, this.toggle, alarmEditorActivity);
                return Unit.INSTANCE;
            case 1:
                final int m2 = ((Number) obj).intValue();
                final AlarmEditorActivity alarmEditorActivity2 = this.activity;
                // Keeps the end at least one past the start. With start 480, picking 300 stores
                // 481, and picking 540 stores 540.
                alarmEditorActivity2.windowEndMinute = Math.max(m2, alarmEditorActivity2.windowStartMinute + 1);
                final TextView textView3 = this.endMinuteView;
                final TextView textView22 = this.repeatView;
                AlarmEditorActivity.bindTimingViews(this.startHourRow, this.endHourRow, this.startHourView, this.startMinuteView, this.endHourView, textView3, textView22, this.toggle, alarmEditorActivity2);
                return Unit.INSTANCE;
            case 2:
                final int m4 = ((Number) obj).intValue();
                final AlarmEditorActivity alarmEditorActivity4 = this.activity;
                // Only the stored minute changes here, and no window check applies.
                alarmEditorActivity4.timeMinute = m4;
                final TextView textView4 = this.endMinuteView;
                final TextView textView5 = this.repeatView;
                AlarmEditorActivity.bindTimingViews(this.startHourRow, this.endHourRow, this.startHourView, this.startMinuteView, this.endHourView, textView4, textView5, this.toggle, alarmEditorActivity4);
                return Unit.INSTANCE;
            default:
                final int m3 = ((Number) obj).intValue();
                final AlarmEditorActivity alarmEditorActivity3 = this.activity;
                // The interval is stored as given, with no bounds check in this class.
                alarmEditorActivity3.intervalMinutes = m3;
                final TextView textView6 = this.endMinuteView;
                final TextView textView7 = this.repeatView;
                AlarmEditorActivity.bindTimingViews(this.startHourRow, this.endHourRow, this.startHourView, this.startMinuteView, this.endHourView, textView6, textView7, this.toggle, alarmEditorActivity3);
                return Unit.INSTANCE;
        }
    }
}
