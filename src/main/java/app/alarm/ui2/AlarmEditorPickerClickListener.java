/*
 * Handles taps on four alarm editor controls, and the kind given at construction chooses what a
 * tap does. Kind 0 opens a list dialog of preset intervals. Kinds 1 and 2, and any other value,
 * open the activity's time wheel, starting from the window end, the window start or the alarm
 * time. Each branch builds an AlarmTimeSetter from the same activity, switch, two rows and five
 * labels, with its own mode number: 3, 1, 0 or 2. That setter is the receiver of whatever the user
 * picks.
 */
package app.alarm.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import app.collections.ArrayUtils;
import app.collections.CollectionsKt2;
import app.selection.SelectionCallback;
import com.galradex.aialarm.AlarmEditorActivity;

import java.util.ArrayList;

public final class AlarmEditorPickerClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch: 0, 1 and 2 each have a case, and every other value falls to the
     * default branch.
     */
    public final int kind;

    public final LinearLayout rowB;

    public final SwitchCompat reminderSwitch;

    public final TextView labelC;

    public final TextView labelD;

    public final AlarmEditorActivity activity;

    public final TextView labelA;

    public final TextView labelB;

    public final TextView labelE;

    public final LinearLayout rowA;

    /**
     * Only stores references; nothing is shown until onClick runs. The views are passed on to
     * every AlarmTimeSetter in the same order, so callers must keep this order.
     */
    public AlarmEditorPickerClickListener(AlarmEditorActivity alarmEditorActivity, SwitchCompat switchCompat, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, int i) {
        this.kind = i;
        this.activity = alarmEditorActivity;
        this.reminderSwitch = switchCompat;
        this.rowA = linearLayout;
        this.rowB = linearLayout2;
        this.labelA = textView;
        this.labelB = textView2;
        this.labelC = textView3;
        this.labelD = textView4;
        this.labelE = textView5;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = AlarmEditorActivity.initToken;
                AlarmEditorActivity alarmEditorActivity = this.activity;
                // Mode 3 is the setter used for the interval list; it is wrapped in a
                // SelectionCallback further down.
                AlarmTimeSetter alarmTimeSetter = new AlarmTimeSetter(alarmEditorActivity, this.reminderSwitch, this.rowA, this.rowB, this.labelA, this.labelB, this.labelC, this.labelD, this.labelE, 3);
                // Preset intervals in minutes, in ascending order from 5 to 240; the dialog lists
                // them in this order.
                Iterable minuteOptions = ArrayUtils.asList(new Integer[]{5, 10, 15, 20, 30, 45, 60, 90, 120, 180, 240});
                // The list is presized from the option count so it does not grow while the labels
                // are added.
                ArrayList arrayList = new ArrayList(CollectionsKt2.sizeOrDefault(minuteOptions));
                for (Number num : (Iterable<Number>) minuteOptions) {
                    int minutes = num.intValue();
                    // Chooses one of three label formats: minutes only below 60, hours only for
                    // whole hours, and hours plus minutes otherwise. For example, 45 gives 45
                    // minutes, 120 gives hours 2, and 90 gives hours 1 with minutes 30.
                    String string = minutes < 60 ? alarmEditorActivity.getString(2131886317, Integer.valueOf(minutes)) : minutes % 60 == 0 ? alarmEditorActivity.getString(2131886315, Integer.valueOf(minutes / 60)) : alarmEditorActivity.getString(2131886316, Integer.valueOf(minutes / 60), Integer.valueOf(minutes % 60));
                    // The minute count is also carried as a decimal string, so the 90-minute row
                    // holds "90" next to its label.
                    arrayList.add(new ListItem(string, String.valueOf(minutes), null, 60));
                }
                FragmentManager fragmentManager = alarmEditorActivity.getSupportFragmentManager();
                String string2 = alarmEditorActivity.getString(2131886318);
                ChoiceListFragment choiceListFragment = new ChoiceListFragment();
                choiceListFragment.title = string2;
                choiceListFragment.items = arrayList;
                choiceListFragment.selectedValue = null;
                choiceListFragment.onSelected = new SelectionCallback(26, alarmTimeSetter);
                // The tag lets the fragment manager find this dialog again by name.
                choiceListFragment.show(fragmentManager, "editor_every_picker");
                return;
            case 1:
                int i2 = AlarmEditorActivity.initToken;
                AlarmEditorActivity alarmEditorActivity2 = this.activity;
                // Wheel for the window end: it starts at windowEndMinute and reports to a setter
                // in mode 1.
                alarmEditorActivity2.showTimeWheel(2131886321, alarmEditorActivity2.windowEndMinute, new AlarmTimeSetter(alarmEditorActivity2, this.reminderSwitch, this.rowA, this.rowB, this.labelA, this.labelB, this.labelC, this.labelD, this.labelE, 1));
                return;
            case 2:
                int i3 = AlarmEditorActivity.initToken;
                AlarmEditorActivity alarmEditorActivity3 = this.activity;
                // Wheel for the window start: it starts at windowStartMinute and reports to a
                // setter in mode 0.
                alarmEditorActivity3.showTimeWheel(2131886319, alarmEditorActivity3.windowStartMinute, new AlarmTimeSetter(alarmEditorActivity3, this.reminderSwitch, this.rowA, this.rowB, this.labelA, this.labelB, this.labelC, this.labelD, this.labelE, 0));
                return;
            default:
                int i4 = AlarmEditorActivity.initToken;
                AlarmEditorActivity alarmEditorActivity4 = this.activity;
                // Any kind other than 0, 1 or 2 lands here and edits the main alarm time through a
                // setter in mode 2.
                alarmEditorActivity4.showTimeWheel(2131886320, alarmEditorActivity4.timeMinute, new AlarmTimeSetter(alarmEditorActivity4, this.reminderSwitch, this.rowA, this.rowB, this.labelA, this.labelB, this.labelC, this.labelD, this.labelE, 2));
                return;
        }
    }
}
