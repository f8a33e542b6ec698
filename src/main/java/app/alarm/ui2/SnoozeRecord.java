/*
 * An immutable value for one snooze: the snoozed set's key, the end time in milliseconds and the
 * id of the entry it came from. It has value equality, hashing and a readable string form.
 */
package app.alarm.ui2;

import kotlin.jvm.internal.Intrinsics;

/** Snooze marker: the snoozed set key, the time the snooze ends and
 *  the id of the entry it came from. */

public final class SnoozeRecord {
    public final String setKey;
    public final long untilMs;
    public final int fromEntryId;

    public SnoozeRecord(String setKey, long untilMs, int fromEntryId) {
        // setKey must not be null; a null value fails here rather than later in equals or
        // hashCode.
        Intrinsics.checkNotNullParameter(setKey, "setKey");
        this.setKey = setKey;
        this.untilMs = untilMs;
        this.fromEntryId = fromEntryId;
    }

    @Override
    public boolean equals(Object obj) {
        // Records are equal only if all three fields match, so the same set snoozed until a
        // different time counts as a different record.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnoozeRecord)) {
            return false;
        }
        SnoozeRecord other = (SnoozeRecord) obj;
        if (!Intrinsics.areEqual(this.setKey, other.setKey)) {
            return false;
        }
        if (this.untilMs != other.untilMs) {
            return false;
        }
        return this.fromEntryId == other.fromEntryId;
    }

    @Override
    public int hashCode() {
        // Starts from setKey's hash times 31 and then folds in untilMs and fromEntryId, the same
        // fields that equals compares.
        int hashCode = this.setKey.hashCode() * 31;
        return Integer.hashCode(this.fromEntryId) + v.c_2.c(this.untilMs, hashCode, 31);
    }

    @Override
    public String toString() {
        return "SnoozeRec(setKey=" + this.setKey + ", untilMs=" + this.untilMs + ", fromEntryId=" + this.fromEntryId + ")";
    }
}
