/*
 * Immutable pair of a language code and a display label, with value equality over both fields and
 * a readable toString.
 */
package app.alarm.ui2;

import app.lang.Equality;
import app.alarm.async.Format;

public final class Language {

    public final String code;

    public final String label;

    public Language(String code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (!(p1 instanceof Language)) {
            return false;
        }
        Language other = (Language) p1;
        // Two instances are equal only when both code and label match through Equality.areEqual.
        if (!Equality.areEqual(this.code, other.code)) {
            return false;
        }
        boolean eq = Equality.areEqual(this.label, other.label);
        if (!eq) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as code * 31 + label, consistent with equals; both fields must be
        // non-null or this throws NullPointerException.
        return this.label.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Format.appendTail(new StringBuilder("Lang(code=").append(this.code).append(", label="), this.label, ")");
    }
}
