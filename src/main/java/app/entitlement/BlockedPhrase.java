/*
 * Holds a blocked phrase and its reason as a BlockState, with equals, hashCode and toString all
 * built from both fields.
 */
package app.entitlement;

import app.moderation.BlockState;

import kotlin.jvm.internal.Intrinsics;

import v.c_2;

public final class BlockedPhrase extends BlockState {
    public final String phrase;
    public final String reason;

    public BlockedPhrase(String phrase, String reason) {
        this.phrase = phrase;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockedPhrase)) {
            return false;
        }
        BlockedPhrase other = (BlockedPhrase) obj;
        return Intrinsics.areEqual(this.phrase, other.phrase) && Intrinsics.areEqual(this.reason, other.reason);
    }

    @Override
    public final int hashCode() {
        // Computed as phrase's hash times 31 plus reason's hash. equals tolerates null fields, but
        // this throws NullPointerException if either field is null.
        return this.reason.hashCode() + (this.phrase.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return c_2.e(new StringBuilder("Blocked(phrase=").append(this.phrase).append(", reason="), this.reason, ")");
    }
}
