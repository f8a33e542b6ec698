/*
 * Runs one account call, chosen by kind, and reports the outcome back on the UI thread. The three
 * constructor objects are untyped and cast per kind, so a caller must pass them in the order its
 * kind expects or run throws ClassCastException. Kinds 7 and 8 write the account and last user id
 * locally only when the server answers ok. Any other kind falls through to the flag report, whose
 * failures end in the diagnostic log rather than the UI.
 */
package app.alarm.tasks;

import android.content.Context;
import android.content.Intent;

import account.ui.EmailAuthState;
import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AuthResult;
import app.alarm.ui2.DiagLog;
import app.alarm.ui2.SignInResultTask;
import app.report.ReportTarget;
import com.galradex.aialarm.MainActivity;
import com.galradex.aialarm.NativeAlarmsActivity;
import com.galradex.aialarm.SignInActivity;
import org.json.JSONObject;
import prefs.AccountPrefs;
import state.StateLambdaA;

/**
 * Account calls run in the background. Kind 7: set a new password from a reset link (MainActivity,
 * token, password) and store the account it signs in. Kind 8: email sign-in (SignInActivity, form
 * state, state setter). Kind 9: report a clip (context, variant id, where it was flagged).
 */
public final class PasswordResetTask implements Runnable {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public PasswordResetTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                MainActivity activity = (MainActivity) first;
                JSONObject body = new JSONObject();
                try {
                    body.put("token", second).put("password", third);
                } catch (Exception ignored) {
                    // put only fails for non-finite numbers
                }
                AuthResult result = ApiClient.request(activity, "POST", "/api?action=reset_password", body, false);
                if (result.ok) {
                    // The reset starts a session: the account is stored as the sign-in link stores
                    // it, from me when that answers.
                    AuthResult me = ApiClient.request(activity, "GET", "/api?action=me", null, true);
                    // The me answer replaces the reset result only when it succeeds with an email;
                    // otherwise the reset response's email and user id are saved.
                    if (me.ok && me.email != null) result = me;
                    AccountPrefs.saveAccount(activity, result.email, result.userId);
                    AudioCacheUtils.setLastUserId(activity, result.userId);
                }
                // The result goes to the UI thread whether or not the reset succeeded, so a
                // failure also reaches the screen.
                activity.runOnUiThread(new SignInResultTask(activity, result, 1));
                return;
            }
            case 8: {
                SignInActivity activity = (SignInActivity) first;
                EmailAuthState form = (EmailAuthState) second;
                StateLambdaA update = (StateLambdaA) third;
                // The email is trimmed before sending, but the password is sent exactly as typed.
                AuthResult result = ApiClient.authRequest(activity, "login", form.email.trim(), form.password);
                if (result.ok) {
                    // Falls back to the typed email when the server's answer carries none.
                    String email = result.email != null ? result.email : form.email.trim();
                    AccountPrefs.saveAccount(activity, email, result.userId);
                    AudioCacheUtils.setLastUserId(activity, result.userId);
                    // The logged-out and guest flags are cleared only on success; a failed sign-in
                    // leaves them as they were.
                    AudioCacheUtils.setLoggedOut(activity, false);
                    AudioCacheUtils.setGuestMode(activity, false);
                }
                activity.runOnUiThread(() -> {
                    if (result.ok) {
                        // NEW_TASK with CLEAR_TASK empties the back stack, so going back from the
                        // alarm list does not return to sign-in.
                        activity.startActivity(new Intent(activity, NativeAlarmsActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        activity.finish();
                    } else {
                        // On failure the form state is replaced by a copy that holds the server's
                        // error, or a fixed message when the server gives none.
                        update.c(EmailAuthState.copy(form, null, null, result.error == null ? "Sign-in failed" : result.error, false, 3));
                    }
                });
                return;
            }
            default: {
                Context ctx = (Context) first;
                try {
                    // variant_id is the second object as passed, target is the report target's
                    // label, and device_id identifies this install.
                    JSONObject body = new JSONObject().put("variant_id", second).put("target", ((ReportTarget) third).label)
                            .put("device_id", AudioCacheUtils.getOrCreateDeviceId(ctx));
                    ApiClient.post(ctx, "flag_report", body);
                } catch (Throwable t) {
                    // A failed report is only logged, and the caller gets no signal of it.
                    DiagLog.warn("ReportHelper", "flag report failed: " + t.getMessage(), null);
                }
            }
        }
    }
}
