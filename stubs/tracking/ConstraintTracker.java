// Stand-in for androidx.work.impl.constraints.trackers.ConstraintTracker: listeners under a lock; tracking stops
// when the last one leaves.
package tracking;

import java.util.LinkedHashSet;

public abstract class ConstraintTracker {
    public final Object lock = new Object();
    public final LinkedHashSet<Object> listeners = new LinkedHashSet<>();

    public abstract void stopTracking();
}
