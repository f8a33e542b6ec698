// Stand-in for androidx.media3.common.util.Assertions (with Log.e merged in) under its minified name.
package L1;

import android.util.Log;

import androidx.media3.common.util.Assertions;

public final class m_2 extends Assertions {
    /** The minified checkArgument. */
    public static void c(boolean expression) {
        checkArgument(expression);
    }

    /** The minified checkArgument(expression, message). */
    public static void b(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** The minified checkState. */
    public static void g(boolean expression) {
        checkState(expression);
    }

    /** The minified checkNotNull. */
    public static <T> T h(T reference) {
        return checkNotNull(reference);
    }

    /** The minified Log.e. */
    public static void l(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
