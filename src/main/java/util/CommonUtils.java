package util;

import android.app.Activity;

import app.entitlement.EntitlementStore;
import app.entitlement.TierCapabilities;
import gating.TierCaps;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }

    /** The daily reminder UI-mutation cap of the stored tier; "pro" is not capped. */
    public static TierCaps tierCaps(Activity activity) {
        TierCapabilities caps = EntitlementStore.capabilities(activity);
        return new TierCaps(caps.isPro(), caps.reminderUiMutationCap);
    }
}
