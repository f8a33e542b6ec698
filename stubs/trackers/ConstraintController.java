// Stand-in for androidx.work.impl.constraints.controllers.ConstraintController: the tracker it listens to.
package trackers;

import tracking.ConstraintTracker;

public abstract class ConstraintController {
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }
}
