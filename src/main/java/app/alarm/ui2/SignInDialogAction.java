/*
 * Runs one of two sign-in screen actions by mode. Mode 0 calls ApiClient.signIn with the activity.
 * Any other mode shows a confirm sheet built from the new-account title, body, confirm and cancel
 * strings, and hands it SignInAction mode 0 as its callback.
 */
package app.alarm.ui2;

import api.ApiClient;
import com.galradex.aialarm.R;
import com.galradex.aialarm.SignInActivity;

import java.util.List;

public final class SignInDialogAction extends i6.i_2 implements h6.a_2 {
    public final SignInActivity activity;

    public final int mode;

    public SignInDialogAction(SignInActivity signInActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = signInActivity;
    }

    @Override
    public final Object d() {
        switch (this.mode) {
            case 0:
                ApiClient.signIn(this.activity);
                break;
            default:
                List list = SignInActivity.SUPPORTED_LANGUAGES;
                final SignInActivity signInActivity = this.activity;
                String string = signInActivity.getString(R.string.sign_in_new_dialog_title);
                String string2 = signInActivity.getString(R.string.sign_in_new_dialog_body);
                String string3 = signInActivity.getString(R.string.sign_in_new_dialog_confirm);
                String string4 = signInActivity.getString(R.string.sign_in_new_dialog_cancel);
                // Unlike the reset sheet in SignInAction2, this one passes a cancel label and
                // leaves the input-related arguments null.
                AlarmSyncManager.showConfirmSheet(signInActivity, string, string2, string3, string4, null, null, null, null, new SignInAction(signInActivity, 0), 992);
                break;
        }
        return T5.m_2.a;
    }
}
