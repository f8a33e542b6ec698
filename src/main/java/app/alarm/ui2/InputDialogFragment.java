/*
 * Builds an input dialog that the caller configures through its public text fields and callbacks.
 * B() reads those fields once when it fills the inflated dialog_input layout, so they must be set
 * before it runs. The message and footnote rows are hidden when blank, and the text field is shown
 * only when a hint is given. The confirm and cancel buttons get click listeners that are handed
 * this fragment.
 */
package app.alarm.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.alarm.actions.ActionClickListener;
import com.galradex.aialarm.R;

public final class InputDialogFragment extends q4.f_2 {
    /**
     * When true, the confirm button gets the gradient pill background and white text.
     */
    public boolean emphasizeConfirm;
    public String footnote;
    /**
     * A null hint leaves the input field untouched. Any non-null hint, even an empty one, makes
     * the field visible.
     */
    public String inputHint;
    public h6.c_2 onConfirm;
    public i6.i_2 onCancel;
    public String title = "";
    public String message = "";
    public String confirmText = "";
    public String cancelText = "";
    /**
     * Initial field text, applied only when inputHint is non-null, with the cursor placed after
     * its last character.
     */
    public String inputText = "";

    @Override
    public final int K() {
        return R.style.TransparentDialog;
    }

    @Override
    public final View u(LayoutInflater inflater, ViewGroup container) {
        View viewInflate = inflater.inflate(R.layout.dialog_input, container, false);
        return viewInflate;
    }

    @Override
    public final void B(View rootView) {
        ((TextView) rootView.findViewById(R.id.inputTitle)).setText(this.title);

        TextView inputMessage = (TextView) rootView.findViewById(R.id.inputMessage);
        inputMessage.setText(this.message);
        // 8 is View.GONE and 0 is View.VISIBLE, so a blank message takes no space in the layout.
        inputMessage.setVisibility(q6.m_2.j0(this.message) ? 8 : 0);

        TextView inputFootnote = (TextView) rootView.findViewById(R.id.inputFootnote);
        String fn = this.footnote;
        inputFootnote.setText(fn != null ? fn : "");
        String fn2 = this.footnote;
        // A null footnote is set as empty text and also hidden.
        inputFootnote.setVisibility((fn2 == null || q6.m_2.j0(fn2)) ? 8 : 0);

        EditText inputField = (EditText) rootView.findViewById(R.id.inputField);
        String hint = this.inputHint;
        if (hint != null) {
            inputField.setVisibility(View.VISIBLE);
            inputField.setHint(hint);
            inputField.setText(this.inputText);
            inputField.setSelection(inputField.getText().length());
        }

        final Button confirmButton = (Button) rootView.findViewById(R.id.inputConfirm);
        confirmButton.setText(this.confirmText);
        if (this.emphasizeConfirm) {
            confirmButton.setBackgroundResource(R.drawable.bg_button_gradient_pill);
            confirmButton.setTextColor(confirmButton.getResources().getColor(R.color.white, null));
        }
        // The confirm listener gets the input field and this fragment, and the field is passed
        // even when it stayed hidden.
        confirmButton.setOnClickListener(new AlarmClickListener(inputField, 2, this));

        Button cancelButton = (Button) rootView.findViewById(R.id.inputCancel);
        cancelButton.setText(this.cancelText);
        cancelButton.setOnClickListener(new ActionClickListener(5, this));
    }
}
