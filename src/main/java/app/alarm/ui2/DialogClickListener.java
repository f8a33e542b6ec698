/*
 * Handles two dialog-related clicks whose captured objects are held in five untyped slots and cast
 * by type at click time. Type 0, on the alarm editor, prompts sign-in for read-only editors and
 * otherwise opens a PhraseInputFragment to edit the reminder text. That fragment reports through a
 * ReminderTextEditCallback that holds the editor's views. Any other type, on MainActivity, sets a
 * shared flag, dismisses the dialog and sends a password reset in the background.
 */
package app.alarm.ui2;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.alarm.tasks.PasswordResetTask;
import api.ApiClient;
import app.callbacks.ReminderTextEditCallback;
import com.galradex.aialarm.AlarmEditorActivity;
import com.galradex.aialarm.MainActivity;
import com.galradex.aialarm.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Decides how the slots are cast; a type paired with the wrong arguments fails with
     * ClassCastException on click, not at construction.
     */
    public final int type;
    public final KeyEvent.Callback first;
    public final Object second;
    public final KeyEvent.Callback third;
    public final KeyEvent.Callback fourth;
    public final Object fifth;

    public DialogClickListener(KeyEvent.Callback callback, Object obj, KeyEvent.Callback callback2, KeyEvent.Callback callback3, Object obj2, int i) {
        this.type = i;
        this.first = callback;
        this.second = obj;
        this.third = callback2;
        this.fourth = callback3;
        this.fifth = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KeyEvent.Callback callback = this.third;
        Object obj = this.fifth;
        KeyEvent.Callback callback2 = this.fourth;
        KeyEvent.Callback callback3 = this.first;
        Object obj2 = this.second;
        switch (this.type) {
            case 0:
                int i = AlarmEditorActivity.DEFAULT_FLAGS;
                AlarmEditorActivity alarmEditorActivity = (AlarmEditorActivity) callback3;
                // Read-only editors never see the text dialog; they are asked to sign in instead.
                if (alarmEditorActivity.readOnly) {
                    alarmEditorActivity.promptSignIn();
                    return;
                }
                String str = alarmEditorActivity.customText;
                // Slots two and three are passed on as TextViews, and slots four and five as
                // ImageButtons.
                ReminderTextEditCallback reminderTextEditCallback = new ReminderTextEditCallback(alarmEditorActivity, (TextView) obj2, (TextView) callback, (ImageButton) callback2, (ImageButton) obj, 2);
                Intrinsics.checkNotNullParameter(str, "initialText");
                PhraseInputFragment reminderTextDialog = new PhraseInputFragment();
                reminderTextDialog.text = str;
                reminderTextDialog.titleRes = R.string.alarm_text_title;
                reminderTextDialog.hintRes = R.string.alarm_text_hint;
                reminderTextDialog.allowEmpty = false;
                reminderTextDialog.onSubmit = reminderTextEditCallback;
                // The tag reminder_text_edit identifies this fragment in the activity's fragment
                // manager.
                reminderTextDialog.show(alarmEditorActivity.getSupportFragmentManager(), "reminder_text_edit");
                return;
            default:
                int i2 = MainActivity.ZERO;
                MainActivity mainActivity = (MainActivity) callback2;
                // Here slot one is the EditText, two a Ref.BooleanRef, three the Dialog, four the
                // MainActivity and five a String. The flag is set before dismiss, so any dismiss
                // handler that reads it sees true.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ((Ref.BooleanRef) obj2).element = true;
                ((Dialog) callback).dismiss();
                // The input text is read at click time, and the request runs off the main thread
                // under the name reset-password.
                ApiClient.runInBackground("reset-password", new PasswordResetTask(mainActivity, (String) obj, ((EditText) callback3).getText().toString(), 7));
                return;
        }
    }
}
