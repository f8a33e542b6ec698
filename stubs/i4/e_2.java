// Stand-in for com.google.android.gms.tasks.OnSuccessListener under its minified name.
package i4;

public interface e_2 {
    /** The minified onSuccess. */
    void c(Object result);
}
