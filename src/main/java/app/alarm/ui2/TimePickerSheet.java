/*
 * Shows a 24-hour looping time picker in a bottom sheet. B copies hour, minute and title into the
 * header and picker, so they need values before the view is bound. The image button gets an
 * ActionClickListener and the other button an AlarmClickListener holding the picker. In z the
 * sheet's behavior is adjusted, but only when the dialog is a q4.e_2 and the expected child view
 * exists.
 */
package app.alarm.ui2;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.alarm.actions.ActionClickListener;
import app.alarm.async.PickerCallback;

import com.galradex.aialarm.LoopingTimePicker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class TimePickerSheet extends q4.f_2 {
    public int hour;
    public int minute;
    public PickerCallback pickerCallback;
    /**
     * Starts as an empty string so the header is blank rather than null when no title is set.
     */
    public String title = "";

    @Override
    public final void B(View view) {
        ((TextView) view.findViewById(2131297227)).setText(this.title);
        LoopingTimePicker loopingTimePicker = (LoopingTimePicker) view.findViewById(2131297226);
        loopingTimePicker.setIs24HourView(true);
        loopingTimePicker.setHour(this.hour);
        loopingTimePicker.setMinute(this.minute);
        ((ImageButton) view.findViewById(2131297224)).setOnClickListener(new ActionClickListener(13, this));
        ((Button) view.findViewById(2131297225)).setOnClickListener(new AlarmClickListener(this, 13, loopingTimePicker));
    }

    @Override
    public final View u(LayoutInflater inflater, ViewGroup viewGroup) {
        View inflate = inflater.inflate(2131492914, viewGroup, false);
        return inflate;
    }

    @Override
    public final int K() {
        return 2131952232;
    }

    @Override
    public final void z() {
        super.z();
        Dialog dialog = this.u0;
        j.x_2 sheetDialog = null;
        if (dialog instanceof q4.e_2) {
            sheetDialog = (q4.e_2) dialog;
        }
        // Any other dialog type, or a missing view, leaves the behavior unchanged without error.
        if (sheetDialog == null) {
            return;
        }
        View findViewById = sheetDialog.findViewById(2131296587);
        if (findViewById == null) {
            return;
        }
        // Open the sheet fully expanded.
        BottomSheetBehavior behavior = BottomSheetBehavior.A(findViewById);
        behavior.H(3);
        behavior.J = true;
        behavior.K = false;
    }
}
