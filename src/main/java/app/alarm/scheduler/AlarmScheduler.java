package app.alarm.scheduler;

import android.content.Context;

import app.entitlement.EntitlementStore;
import app.entitlement.TierCapabilities;

public final class AlarmScheduler {
    private AlarmScheduler() {
    }

    public static TierCapabilities getCapabilities(Context ctx) {
        return EntitlementStore.capabilities(ctx);
    }
}
