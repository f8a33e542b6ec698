/*
 * Runs one of three sign-in screen actions chosen by mode, each reading the current EmailAuthState
 * from the shared state holder. Mode 0 submits an email sign-in in the background. Mode 1 opens a
 * confirm sheet built from the password-reset strings, with the typed email. Any other mode starts
 * the sign-up screen with that email attached.
 */
package app.alarm.ui2;

import android.content.Context;
import android.content.Intent;

import account.ui.EmailAuthState;
import account.ui.EmailInputFilter;
import api.ApiClient;
import app.alarm.tasks.PasswordResetTask;
import com.galradex.aialarm.R;
import com.galradex.aialarm.SignInActivity;
import com.galradex.aialarm.SignUpActivity;
import state.StateLambdaA;

import java.util.List;

public final class SignInAction2 extends i6.i_2 implements h6.a_2 {
    public final SignInActivity activity;
    public final J.W_2 emailState;

    public final int mode;

    public SignInAction2(SignInActivity activity, J.W_2 mutableState, int i) {
        super(0);
        this.mode = i;
        this.activity = activity;
        this.emailState = mutableState;
    }

    @Override
    public final Object d() {
        switch (this.mode) {
            case 0:
                SignInActivity signInActivity = this.activity;
                J.W_2 mutableState = this.emailState;
                EmailAuthState current = (EmailAuthState) mutableState.getValue();
                StateLambdaA updateState = new StateLambdaA(mutableState, 9);
                List list = SignInActivity.SUPPORTED_LANGUAGES;
                String email = current.email;
                // Submission goes ahead only when the email passes the '@' check and the password
                // has at least 8 characters. A 7-character password makes this branch do nothing.
                if (q6.e_2.p0(email, "@", false) && current.password.length() >= 8) {
                    // A copied state is written through StateLambdaA mode 9 before the request is
                    // queued. That same updater and the submitted state are handed to
                    // PasswordResetTask mode 8, run under the "signin" name.
                    updateState.c(EmailAuthState.copy(current, null, null, null, true, 3));
                    ApiClient.runInBackground("signin",
                            new PasswordResetTask(signInActivity, current, updateState, 8));
                }
                break;
            case 1:
                J.W_2 mutableState2 = this.emailState;
                String str = ((EmailAuthState) mutableState2.getValue()).email;
                SignInActivity dialogActivity = this.activity;
                String string = dialogActivity.getString(R.string.sign_in_reset_prompt_title);
                String string2 = dialogActivity.getString(R.string.sign_in_reset_prompt_body);
                String string3 = dialogActivity.getString(R.string.sign_in_reset_prompt_confirm);
                // The sheet gets no cancel text. It does get an example address, the current email
                // and EmailInputFilter, and MultiCaseLambda mode 2 is its callback.
                AlarmSyncManager.showConfirmSheet(dialogActivity, string, string2, string3, null, "you@example.com", str, EmailInputFilter.instance, null, new MultiCaseLambda(2, dialogActivity), 560);
                break;
            default:
                Context context = this.activity;
                // The typed email, possibly empty, goes to the sign-up activity under the
                // prefill_email extra.
                context.startActivity(new Intent(context, SignUpActivity.class).putExtra("prefill_email", ((EmailAuthState) this.emailState.getValue()).email));
                break;
        }
        return T5.m_2.a;
    }
}
