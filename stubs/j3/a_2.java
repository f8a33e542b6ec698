// Stand-in for androidx.work.impl.constraints.ConstraintListener under its minified name.
package j3;

public interface a_2 extends trackers.ConstraintListener {
    /** The minified onConstraintChanged. */
    void a(int state);
}
