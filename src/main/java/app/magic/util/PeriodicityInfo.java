/*
 * Immutable pair of repeat and flex intervals in milliseconds, compared and hashed by value so
 * equal pairs match as keys in sets and maps.
 */
package app.magic.util;

public final class PeriodicityInfo {
    public final long repeatIntervalMillis;
    public final long flexIntervalMillis;

    public PeriodicityInfo(long repeatIntervalMillis, long flexIntervalMillis) {
        this.repeatIntervalMillis = repeatIntervalMillis;
        this.flexIntervalMillis = flexIntervalMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so only another PeriodicityInfo with both intervals equal
        // counts as equal.
        if (obj == null || !PeriodicityInfo.class.equals(obj.getClass())) {
            return false;
        }
        PeriodicityInfo periodicityInfo = (PeriodicityInfo) obj;
        return periodicityInfo.repeatIntervalMillis == this.repeatIntervalMillis
                && periodicityInfo.flexIntervalMillis == this.flexIntervalMillis;
    }

    @Override
    public final int hashCode() {
        // Small positive longs hash to themselves, so the pair (5, 3) gives 5 * 31 + 3 = 158.
        return Long.hashCode(this.repeatIntervalMillis) * 31 + Long.hashCode(this.flexIntervalMillis);
    }

    @Override
    public final String toString() {
        return "PeriodicityInfo{repeatIntervalMillis=" + this.repeatIntervalMillis + ", flexIntervalMillis="
                + this.flexIntervalMillis + "}";
    }
}
