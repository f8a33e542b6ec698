/*
 * Handles a tap on one weekday toggle. It flips that day's bit in the activity's daysMask, refuses
 * to clear the last selected day, then redraws the day rows, switch and label through
 * AlarmEditorActivity.bindDayViews using the views captured at construction.
 */
package app.alarm.ui2;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.ui.notice.Notice;

import com.galradex.aialarm.AlarmEditorActivity;

import java.util.List;

public final class DayToggleListener implements View.OnClickListener {
    public final AlarmEditorActivity activity;
    /**
     * Bit position of this toggle's day in daysMask; index 3 maps to mask value 8.
     */
    public final int bitIndex;
    public final List dayList;
    public final LinearLayout primaryRow;
    public final SwitchCompat summary;
    public final LinearLayout toggle;
    public final TextView yesterday;

    public DayToggleListener(AlarmEditorActivity alarmEditorActivity, int i, SwitchCompat switchCompat, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, List list) {
        this.activity = alarmEditorActivity;
        this.bitIndex = i;
        this.summary = switchCompat;
        this.yesterday = textView;
        this.primaryRow = linearLayout;
        this.toggle = linearLayout2;
        this.dayList = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = AlarmEditorActivity.REQUEST_CODE;
        AlarmEditorActivity alarmEditorActivity = this.activity;
        // A read-only editor prompts sign-in and leaves the mask untouched.
        if (alarmEditorActivity.readOnly) {
            alarmEditorActivity.promptSignIn();
            return;
        }
        // The XOR below only tests the toggle first: with daysMask 4 and bitIndex 2, 4 ^ 4 = 0
        // means turning off the only selected day, so the warning shows and nothing changes.
        int i2 = 1 << this.bitIndex;
        // At least one day has to stay selected.
        if ((alarmEditorActivity.daysMask ^ i2) == 0) {
            Handler handler = Notice.mainHandler;
            String string = alarmEditorActivity.getString(2131886339);
            Notice.showWarning(alarmEditorActivity, string);
            return;
        }
        // The mask changes only after the check passes, and bindDayViews runs after it so the
        // views show the new value.
        alarmEditorActivity.daysMask ^= i2;
        AlarmEditorActivity.bindDayViews(this.primaryRow, this.toggle, this.yesterday, this.summary, alarmEditorActivity, this.dayList);
    }
}
