// Stand-in for com.google.firebase.concurrent.CustomThreadFactory under its minified name: priority and thread policy.
package h5;

import android.os.StrictMode;

public class a_2 {
    /** The minified priority and policy. */
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public a_2(int priority, StrictMode.ThreadPolicy policy) {
        c = priority;
        d = policy;
    }
}
