// Stand-in for androidx.work.impl.constraints.ConstraintListener.
package trackers;

public interface ConstraintListener {
}
