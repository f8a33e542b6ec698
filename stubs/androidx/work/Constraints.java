// Stand-in for androidx.work.Constraints: accepted as the callers build them; this WorkManager runs work without waiting for them.
package androidx.work;

import androidx.work.impl.utils.NetworkRequestCompat;

import java.util.Set;

public class Constraints {
    public Constraints(NetworkRequestCompat requiredNetworkRequest, int requiredNetworkType, boolean requiresCharging,
            boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
            long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
    }
}
