// Stand-in for androidx.work.impl.ExecutionListener under its minified name.
package e3;

public interface b_2 {
    /** The minified onExecuted. */
    void b(m3.j_2 id, boolean needsReschedule);
}
