// Stand-in for androidx.work.Constraints under the name AlarmPrefetchReceiver uses.
package work;

import androidx.work.Constraints;
import androidx.work.impl.utils.NetworkRequestCompat;

import java.util.Set;

public class WorkConstraints extends Constraints {
    public WorkConstraints(NetworkRequestCompat requiredNetworkRequest, int requiredNetworkType, boolean requiresCharging,
            boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
            long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        super(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow,
                requiresStorageNotLow, contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, contentUriTriggers);
    }
}
