package access;

import android.content.Context;

import app.entitlement.EntitlementStore;
import app.entitlement.TierCapabilities;

/**
 * What the stored tier lets the user do, read once from EntitlementStore.
 */
public final class AccessState {
    private final TierCapabilities caps;
    /** The reminder preamble and acknowledgement phrases may be edited. */
    public final boolean remindersAllowed;
    /** Cached clips kept per slot cell. */
    public final int prefetchCap;

    private AccessState(TierCapabilities caps) {
        this.caps = caps;
        this.remindersAllowed = caps.preambleEditable;
        this.prefetchCap = caps.poolSizeMax;
    }

    public static AccessState of(Context ctx) {
        return new AccessState(EntitlementStore.capabilities(ctx));
    }

    /** A tier with fewer than two voice languages cannot switch the voice language. */
    public boolean isRestricted() {
        return this.caps.languages.size() < 2;
    }

    /** A signed-in tier ("free" or "pro"). */
    public boolean isAllowed() {
        return this.caps.isAvailable();
    }

    public boolean isBlocked() {
        return !this.caps.isAvailable();
    }

    public boolean isEntitled() {
        return this.caps.isPro();
    }
}
