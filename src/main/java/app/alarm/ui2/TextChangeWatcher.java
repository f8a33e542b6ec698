/*
 * After any edit to a watched field, refreshes MainActivity's reset button and label through
 * MainActivity.updateResetButtonState, passing both fields, the button, the label and the
 * activity. Only afterTextChanged does anything, so the update always sees the text after the
 * change.
 */
package app.alarm.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galradex.aialarm.MainActivity;

public final class TextChangeWatcher implements TextWatcher {
    public final MainActivity activity;

    /**
     * Both fields go to every update, so the state is worked out from the two together whichever
     * one changed.
     */
    public final EditText firstField;

    public final EditText secondField;

    public final Button button;

    public final TextView label;

    public TextChangeWatcher(EditText firstField, EditText secondField, Button button, TextView label, MainActivity activity) {
        this.firstField = firstField;
        this.secondField = secondField;
        this.button = button;
        this.label = label;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        MainActivity.updateResetButtonState(firstField, secondField, button, label, activity);
    }
}
