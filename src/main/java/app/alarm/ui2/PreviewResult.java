/*
 * Immutable counts for an import preview (total items, how many would be added or skipped, and
 * errors), with value equality over all four fields.
 */
package app.alarm.ui2;

import app.alarm.async.Format;

public final class PreviewResult {
    public final int total;
    public final int wouldAdd;
    public final int wouldSkip;
    public final int errors;

    public PreviewResult(int total, int wouldAdd, int wouldSkip, int errors) {
        this.total = total;
        this.wouldAdd = wouldAdd;
        this.wouldSkip = wouldSkip;
        this.errors = errors;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewResult)) {
            return false;
        }
        PreviewResult previewResult = (PreviewResult) obj;
        return this.total == previewResult.total && this.wouldAdd == previewResult.wouldAdd && this.wouldSkip == previewResult.wouldSkip && this.errors == previewResult.errors;
    }

    public final int hashCode() {
        // Folds total, wouldAdd and wouldSkip in that order through Format.hashInt with 31 and
        // then adds errors, so equal previews hash alike.
        return Integer.hashCode(this.errors) + Format.hashInt(this.wouldSkip, Format.hashInt(this.wouldAdd, Integer.hashCode(this.total) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PreviewResult(total=");
        sb.append(this.total);
        sb.append(", wouldAdd=");
        sb.append(this.wouldAdd);
        sb.append(", wouldSkip=");
        sb.append(this.wouldSkip);
        sb.append(", errors=");
        // At this point the builder holds, for example, "PreviewResult(total=5, wouldAdd=3,
        // wouldSkip=1, errors=" when Format.appendTail receives errors and ")".
        return Format.appendTail(sb, this.errors, ")");
    }
}
