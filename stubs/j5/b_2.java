// Stand-in for com.google.firebase.crashlytics.internal.Logger under its minified name: logs under "FirebaseCrashlytics".
package j5;

import android.util.Log;

public final class b_2 {
    /** The minified DEFAULT_LOGGER. */
    public static final b_2 a = new b_2();

    /** The minified d. */
    public void c(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    /** The minified w. */
    public void g(String message, Throwable throwable) {
        Log.w("FirebaseCrashlytics", message, throwable);
    }
}
