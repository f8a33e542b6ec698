package app.billing;

import android.content.Context;

import app.entitlement.EntitlementStore;
import app.entitlement.TierCapabilities;

public final class TierStore {
    private TierStore() {
    }

    public static TierCapabilities getCapabilities(Context ctx) {
        return EntitlementStore.capabilities(ctx);
    }
}
