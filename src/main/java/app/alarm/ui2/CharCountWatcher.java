/*
 * Keeps a character-count label in step with an edit field: after each change the current length
 * is formatted through a string resource and written to the label, while the other two TextWatcher
 * hooks do nothing.
 */
package app.alarm.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class CharCountWatcher implements TextWatcher {
    public final TextView yesterday;
    public final FeedbackDialogFragment fragment;

    public CharCountWatcher(TextView textView, FeedbackDialogFragment feedbackDialogFragment) {
        this.yesterday = textView;
        this.fragment = feedbackDialogFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // A null Editable counts as 0; typing "hello" puts 5 into the format.
        this.yesterday.setText(this.fragment.k().getString(2131886401, new Object[]{Integer.valueOf(editable != null ? editable.length() : 0)}));
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
