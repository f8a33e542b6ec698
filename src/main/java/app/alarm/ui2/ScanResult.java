/*
 * Immutable result of a scan: a list of files, a degraded flag and the set of languages found.
 * Equality, the hash and the text form all cover the three fields.
 */
package app.alarm.ui2;

import app.alarm.async.Format;

import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ScanResult {
    public final List files;
    public final boolean degraded;
    public final Set foundLanguages;

    public ScanResult(List files, boolean degraded, Set foundLanguages) {
        this.files = files;
        this.degraded = degraded;
        this.foundLanguages = foundLanguages;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible in this result.
     */
    public final List getFiles() {
        return this.files;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScanResult)) return false;
        ScanResult scanResult = (ScanResult) other;
        // File lists match only in the same order, while language sets match regardless of order,
        // following the List and Set equality contracts.
        return Objects.equals(this.files, scanResult.files)
                && this.degraded == scanResult.degraded
                && Objects.equals(this.foundLanguages, scanResult.foundLanguages);
    }

    @Override
    public final int hashCode() {
        // The files' hash is scaled by 31 and folded with the flag through Format.hashBoolean,
        // then the languages' hash is added.
        return this.foundLanguages.hashCode()
                + Format.hashBoolean(this.files.hashCode() * 31, 31, this.degraded);
    }

    @Override
    public final String toString() {
        return "ScanResult(files="
                + this.files
                + ", degraded="
                + this.degraded
                + ", foundLanguages="
                + this.foundLanguages
                + ")";
    }
}
