// Stand-in for com.google.android.gms.tasks.Continuation under its minified name.
package i4;

public interface a_2 {
    /** The minified then. */
    Object a(p_2 task);
}
