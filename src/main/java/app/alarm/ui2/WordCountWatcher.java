/*
 * Text watcher that reruns PhraseInputFragment.updateWordCount after each change to the input
 * field. This keeps the counter label, its color and the submit button in step with what is typed.
 */
package app.alarm.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class WordCountWatcher implements TextWatcher {
    public final Button button;

    public final TextView counter;

    public final PhraseInputFragment fragment;

    public final EditText editText;

    public WordCountWatcher(EditText editText, TextView counter, PhraseInputFragment phraseInputFragment, Button button) {
        this.editText = editText;
        this.counter = counter;
        this.fragment = phraseInputFragment;
        this.button = button;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        EditText editText = this.editText;
        TextView textView = this.counter;
        Button button = this.button;
        PhraseInputFragment.updateWordCount(editText, textView, this.fragment, button);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
