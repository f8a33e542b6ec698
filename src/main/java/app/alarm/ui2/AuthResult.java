/*
 * An immutable value for the outcome of an authentication call: success flag, error text, account
 * email, user id, and whether verification is still pending. It has value equality and hashing
 * over all five fields.
 */
package app.alarm.ui2;

import kotlin.jvm.internal.Intrinsics;

/** Result of an authentication request. */

public final class AuthResult {
    public final boolean ok;
    public final String error;
    public final String email;
    public final long userId;
    /** Whether the account still needs verification. */
    public final boolean requiresVerification;

    /**
     * Each bit of i restores one default: 2 makes error null, 4 makes email null, 8 makes userId
     * 0, 16 makes requiresVerification false. For example, i = 6 keeps ok, userId and the flag but
     * drops both strings.
     */
    public AuthResult(boolean ok, String str, String str2, long j, boolean z, int i) {
        this(ok, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? 0 : j, (i & 16) != 0 ? false : z);
    }

    public AuthResult(boolean ok, String error, String email, long userId, boolean requiresVerification) {
        this.ok = ok;
        this.error = error;
        this.email = email;
        this.userId = userId;
        this.requiresVerification = requiresVerification;
    }


    @Override
    public boolean equals(Object other) {
        // Compares all five fields, with null-safe equality for the two strings, so results built
        // with the same values are equal.
        if (this == other) return true;
        if (!(other instanceof AuthResult)) return false;
        AuthResult otherAuth = (AuthResult) other;
        if (ok != otherAuth.ok) return false;
        if (!Intrinsics.areEqual(error, otherAuth.error)) return false;
        if (!Intrinsics.areEqual(email, otherAuth.email)) return false;
        if (userId != otherAuth.userId) return false;
        return requiresVerification == otherAuth.requiresVerification;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31. A null string adds 0, which
        // keeps this consistent with equals.
        int h = Boolean.hashCode(ok) * 31;
        h = (h + (error == null ? 0 : error.hashCode())) * 31;
        h = (h + (email == null ? 0 : email.hashCode())) * 31;
        h = v.c_2.c(userId, h, 31);
        return Boolean.hashCode(requiresVerification) + h;
    }

    @Override
    public String toString() {
        return "AuthResult(ok=" + ok + ", error=" + error + ", email=" + email +
                ", userId=" + userId + ", requiresVerification=" + requiresVerification + ")";
    }
}
