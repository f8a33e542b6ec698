/*
 * Holds one user-agent string together with the list of dates recorded for it, and compares
 * instances by value.
 */
package app.heartbeat;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        // Only userAgent is checked, so callers must also pass a non-null list, because equals and
        // hashCode call methods on it.
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeartBeatResult)) {
            return false;
        }
        HeartBeatResult that = (HeartBeatResult) o;
        return this.userAgent.equals(that.userAgent) && this.usedDates.equals(that.usedDates);
    }

    public final int hashCode() {
        // Mixes the two hashes with the multiplier 1000003: (agentHash ^ 1000003) * 1000003,
        // wrapping on int overflow, then XORs in the list hash.
        return (((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode());
    }

    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
