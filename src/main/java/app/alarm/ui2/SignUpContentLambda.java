/*
 * Two sign-up screen actions that share the activity and the form state holder, chosen by kind.
 * Kind 0 validates the form. If the form passes, kind 0 writes a state with the message cleared
 * and a true flag, then starts the "signup" work in the background. Any other kind opens
 * SignInActivity in email mode with the typed email and closes this screen.
 */
package app.alarm.ui2;

import android.content.Context;
import android.content.Intent;

import com.galradex.aialarm.SignInActivity;
import com.galradex.aialarm.SignUpActivity;

import java.util.Locale;

import account.ui.SignUpState;
import api.ApiClient;
import state.StateLambdaA;

public final class SignUpContentLambda extends i6.i_2 implements h6.a_2 {

    public final int kind;
    public final SignUpActivity activity;
    public final J.W_2 formState;

    public SignUpContentLambda(SignUpActivity signUpActivity, J.W_2 formState, int kind) {
        super(0);
        this.kind = kind;
        this.activity = signUpActivity;
        this.formState = formState;
    }

    @Override
    public final Object d() {
        kotlin.Unit a = T5.m_2.a;
        J.W_2 formState = this.formState;
        switch (this.kind) {
            case 0:
                SignUpState form = (SignUpState) formState.getValue();
                StateLambdaA updateForm = new StateLambdaA(formState, 13);
                // The email is passed through q6.e_2.J0 and lowercased with Locale.ROOT, so the
                // validation and the request use the same normalised value.
                String email = q6.e_2.J0(form.email).toString().toLowerCase(Locale.ROOT);
                Context context = this.activity;
                // Checks run in order and stop at the first failure, so only one message is shown:
                // no "@" via p0, then a password under 8 characters, then a confirmation mismatch.
                // For example, "abc1234" (7 characters) fails the length check even when it
                // matches the confirmation.
                if (!q6.e_2.p0(email, "@", false)) {
                    updateForm.c(SignUpState.copy(form, null, null, null, context.getString(2131887169), false, 23));
                } else {
                    String password = form.password;
                    if (password.length() < 8) {
                        updateForm.c(SignUpState.copy(form, null, null, null, context.getString(2131887172), false, 23));
                    } else if (!password.equals(form.confirmPassword)) {
                        updateForm.c(SignUpState.copy(form, null, null, null, context.getString(2131887171), false, 23));
                    } else {
                        // The message is cleared and the flag set before the background call. That
                        // call receives the context, the normalised email, the form snapshot and
                        // updateForm.
                        updateForm.c(SignUpState.copy(form, null, null, null, null, true, 7));
                        ApiClient.runInBackground("signup", new MagicReminderBaker(context, email, form, updateForm, 3));
                    }
                }
                return a;
            default:
                SignUpActivity signUpActivity = this.activity;
                // Passes the raw form email, not the normalised one, as prefill_email.
                signUpActivity.startActivity(new Intent(signUpActivity, SignInActivity.class).putExtra("direct_email", true).putExtra("prefill_email", ((SignUpState) formState.getValue()).email));
                signUpActivity.finish();
                return a;
        }
    }
}
