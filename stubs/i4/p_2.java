// Stand-in for com.google.android.gms.tasks.Task under its minified name.
package i4;

import com.google.android.gms.tasks.Task;

public class p_2 extends Task<Object> {
    /** The minified isSuccessful. */
    public boolean h() {
        return isSuccessful();
    }

    /** The minified getResult. */
    public Object f() {
        return getResult();
    }

    /** The minified getException. */
    public Exception e() {
        return getException();
    }
}
