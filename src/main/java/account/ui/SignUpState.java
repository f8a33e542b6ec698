package account.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable sign-up form state. email, password and confirmPassword are required; error may be
 * null.
 */
public final class SignUpState {
    public final String email;
    public final String password;
    public final String confirmPassword;
    public final String error;
    public final boolean loading;

    public SignUpState(String email, String password, String confirmPassword, String error, boolean loading) {
        this.email = email;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.error = error;
        this.loading = loading;
    }

    /**
     * Mask bit 1 keeps the old email, 2 the old password, 4 the old confirmation, 8 the old error
     * and 16 the old loading flag; an unmasked argument replaces the field.
     */
    public static SignUpState copy(SignUpState state, String email, String password, String confirmPassword, String error, boolean loading, int mask) {
        if ((mask & 1) != 0) email = state.email;
        if ((mask & 2) != 0) password = state.password;
        if ((mask & 4) != 0) confirmPassword = state.confirmPassword;
        if ((mask & 8) != 0) error = state.error;
        if ((mask & 16) != 0) loading = state.loading;
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        return new SignUpState(email, password, confirmPassword, error, loading);
    }
}
