// Stand-in for androidx.work.impl.constraints.trackers.ConstraintTracker under its minified name.
package k3;

public abstract class e_2 extends tracking.ConstraintTracker {
    /** The minified currentState. */
    public int e;
}
