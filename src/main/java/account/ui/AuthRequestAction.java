/*
 * Runs one of two email requests chosen by requestType: 0 posts the email to the
 * resend-verification action, and any other value posts it to the password-reset action. Each
 * branch builds a JSON body holding only the email, sends it through ApiClient.request, and turns
 * a thrown exception into a failure result with ErrorReporter.toFailure. If that result carries an
 * exception, the branch only logs a warning. The caller always gets Unit, so request failures
 * never reach it. Exceptions raised outside the request, such as a null email in case 0, are
 * rethrown unchecked through sneakyThrow.
 */
package account.ui;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import kotlin.jvm.internal.Lambda;
import runtime.Intrinsics;
import kotlin.jvm.functions.Function0;
import errors.ErrorReporter;
import api.ApiClient;
import base.Result;
import kotlin.Unit;

public final class AuthRequestAction extends Lambda implements Function0 {
    public final int requestType;
    public final Context context;
    public final String email;

    public AuthRequestAction(int requestType, Context context, String email) {
        super(0);
        this.requestType = requestType;
        this.context = context;
        this.email = email;
    }

    @Override
    public final Object invoke() {
        try {
            switch (requestType) {
                case 0: {
                    // Fails at once if email is null, before any body is built or request is sent.
                    Intrinsics.checkNotNullParameter(email, "email");
                    JSONObject body = new JSONObject();
                    body.put("email", email);
                    Object result;
                    try {
                        result = ApiClient.request(context, "POST", "/api?action=resend_verification", body, false);
                    } catch (Throwable th) {
                        result = ErrorReporter.toFailure(th);
                    }
                    // exceptionOrNull gives null on success, so a successful response is dropped
                    // and nothing from it is read.
                    Throwable e = Result.exceptionOrNull(result);
                    if (e != null) {
                        Log.w("AuthHelper", "resend verification failed", e);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    JSONObject body = new JSONObject();
                    body.put("email", email);
                    Object result;
                    try {
                        result = ApiClient.request(context, "POST", "/api?action=request_password_reset", body, false);
                    } catch (Throwable th) {
                        result = ErrorReporter.toFailure(th);
                    }
                    Throwable e = Result.exceptionOrNull(result);
                    if (e != null) {
                        Log.w("AuthHelper", "forgot password failed", e);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrowing through sneakyThrow lets checked exceptions such as a JSONException from
            // put leave invoke, which cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
