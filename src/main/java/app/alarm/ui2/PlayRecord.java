/*
 * Immutable record of one play: the variant, level, language, time heard in milliseconds, response
 * outcome and position. Equality and the hash both cover all six fields.
 */
package app.alarm.ui2;

import app.alarm.async.Format;

import java.util.Objects;

public final class PlayRecord {
    public final int variantId;

    public final int level;

    public final String language;

    public final long heardAtMillis;

    public final ReminderResponse outcome;

    public final int position;

    public PlayRecord(int variantId, int level, String language, long heardAtMillis, ReminderResponse outcome, int position) {
        this.variantId = variantId;
        this.level = level;
        this.language = language;
        this.heardAtMillis = heardAtMillis;
        this.outcome = outcome;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayRecord)) {
            return false;
        }
        PlayRecord playRecord = (PlayRecord) obj;
        // The outcome is compared by reference, while the language string is compared with
        // Objects.equals.
        return this.variantId == playRecord.variantId && this.level == playRecord.level && Objects.equals(this.language, playRecord.language) && this.heardAtMillis == playRecord.heardAtMillis && this.outcome == playRecord.outcome && this.position == playRecord.position;
    }

    @Override
    public final int hashCode() {
        // The hash is built in field order with multiplier 31. variantId comes first; level,
        // language and heardAtMillis are folded in through the Format helpers; the outcome's hash
        // is added and the total multiplied; position is added last. A new field must go into both
        // equals and hashCode to keep them consistent.
        int base = Integer.hashCode(this.variantId) * 31;
        int withLanguage = Format.hashString(Format.hashInt(this.level, base, 31), 31, this.language);
        int withHeardAt = Format.hashLong(this.heardAtMillis, withLanguage, 31);
        return Integer.hashCode(this.position) + ((this.outcome.hashCode() + withHeardAt) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlayRecord(variantId=");
        sb.append(this.variantId);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", heardAtMillis=");
        sb.append(this.heardAtMillis);
        sb.append(", outcome=");
        sb.append(this.outcome);
        sb.append(", position=");
        // The text form ends with the position followed by the closing parenthesis.
        return Format.appendTail(sb, this.position, ")");
    }
}
