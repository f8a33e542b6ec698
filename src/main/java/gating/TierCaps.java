/*
 * An immutable pair: an unlimited flag, read through isUnlimited, and a public numeric limit.
 */
package gating;

public final class TierCaps {
    private final boolean unlimited;
    public final int limit;

    public TierCaps(boolean unlimited, int limit) {
        this.unlimited = unlimited;
        this.limit = limit;
    }

    public boolean isUnlimited() {
        return this.unlimited;
    }
}
