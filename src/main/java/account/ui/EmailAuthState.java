/*
 * Immutable value for the email sign-in form: the typed email and password, an optional error
 * message and a loading flag. copy, equality and hashing all cover these four fields.
 */
package account.ui;

import app.alarm.async.Format;

import kotlin.jvm.internal.Intrinsics;

public final class EmailAuthState {
    public final String email;
    public final String password;
    public final String error;
    public final boolean loading;

    public EmailAuthState(String email, String password, String error, boolean loading) {
        this.email = email;
        this.password = password;
        this.error = error;
        this.loading = loading;
    }

    /**
     * Bits 1, 2 and 8 of mask keep the current email, password and loading. error always comes
     * from the argument, so passing null with any mask clears it. The resulting email and password
     * must be non-null, or checkNotNullParameter throws.
     */
    public static EmailAuthState copy(EmailAuthState emailAuthState, String email, String password, String error, boolean loading, int mask) {
        if ((mask & 1) != 0) {
            email = emailAuthState.email;
        }
        String newEmail = email;
        if ((mask & 2) != 0) {
            password = emailAuthState.password;
        }
        String newPassword = password;
        if ((mask & 8) != 0) {
            loading = emailAuthState.loading;
        }
        emailAuthState.getClass();
        Intrinsics.checkNotNullParameter(newEmail, "email");
        Intrinsics.checkNotNullParameter(newPassword, "password");
        return new EmailAuthState(newEmail, newPassword, error, loading);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailAuthState)) {
            return false;
        }
        EmailAuthState emailAuthState = (EmailAuthState) obj;
        return Intrinsics.areEqual(this.email, emailAuthState.email) && Intrinsics.areEqual(this.password, emailAuthState.password) && Intrinsics.areEqual(this.error, emailAuthState.error) && this.loading == emailAuthState.loading;
    }

    @Override
    public final int hashCode() {
        // Combines email, password, error (0 when null) and loading with multiplier 31 over the
        // same fields equals uses, so equal states hash equally. email is dereferenced directly,
        // so it must be non-null.
        int hashCombine = Format.hashString(this.email.hashCode() * 31, 31, this.password);
        String str = this.error;
        return Boolean.hashCode(this.loading) + ((hashCombine + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "EmailAuthState(email=" + this.email + ", password=" + this.password + ", error=" + this.error + ", loading=" + this.loading + ")";
    }
}
