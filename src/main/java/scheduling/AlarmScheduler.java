package scheduling;

import android.content.Context;
import android.view.View;

import access.AccessState;
import app.alarm.category.ActionCategories;
import app.entitlement.EntitlementStore;
import app.entitlement.TierCapabilities;

public final class AlarmScheduler {
    private AlarmScheduler() {
    }

    public static TierCapabilities capabilities(Context ctx) {
        return EntitlementStore.capabilities(ctx);
    }

    public static TierCapabilities getTierCapabilities(Context ctx) {
        return EntitlementStore.capabilities(ctx);
    }

    public static TierCapabilities get(Context ctx) {
        return EntitlementStore.capabilities(ctx);
    }

    public static AccessState forContext(Context ctx) {
        return AccessState.of(ctx);
    }

    public static void applyTint(View view, int colorRes, boolean strong) {
        ActionCategories.applyTint(view, colorRes, strong);
    }
}
