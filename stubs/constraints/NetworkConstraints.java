// Stand-in for androidx.work.impl.constraints.WorkConstraintsTrackerKt: its log tag.
package constraints;

public final class NetworkConstraints {
    public static final String TAG = "WM-WorkConstraintsTrac";
}
