/*
 * Immutable set of three counts (added, skipped and error items), with value equality over all
 * three fields.
 */
package app.alarm.ui2;

import app.alarm.async.Format;

public final class ImportResult {
    public final int added;
    public final int skipped;
    public final int errors;

    public ImportResult(int added, int skipped, int errors) {
        this.added = added;
        this.skipped = skipped;
        this.errors = errors;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportResult)) {
            return false;
        }
        ImportResult importResult = (ImportResult) obj;
        return this.added == importResult.added && this.skipped == importResult.skipped && this.errors == importResult.errors;
    }

    public final int hashCode() {
        // Folds added and then skipped through Format.hashInt with 31 and adds errors at the end,
        // so results that are equal also hash alike, as equals requires.
        return Integer.hashCode(this.errors) + Format.hashInt(this.skipped, Integer.hashCode(this.added) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ImportResult(added=");
        sb.append(this.added);
        sb.append(", skipped=");
        sb.append(this.skipped);
        sb.append(", errors=");
        // At this point the builder holds, for example, "ImportResult(added=3, skipped=1, errors="
        // when Format.appendTail receives errors and the closing ")".
        return Format.appendTail(sb, this.errors, ")");
    }
}
