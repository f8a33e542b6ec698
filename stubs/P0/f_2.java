// Stand-in for androidx.constraintlayout.core.SolverVariable under its minified name.
package P0;

public class f_2 {
    /** The minified id. */
    public int q = -1;
}
