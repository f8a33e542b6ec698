// Stand-in for androidx.work.Logger: WorkManager's logcat logger at INFO level.
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();
    /** The minified logging level. */
    public final int a = Log.INFO;

    public static Logger get() {
        return INSTANCE;
    }

    /** "WM-" and the tag, cut to logcat's 23 characters. */
    public static String tagWithPrefix(String tag) {
        return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag);
    }

    public void debug(String tag, String message) {
        if (a <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void warning(String tag, String message) {
        if (a <= Log.WARN) {
            Log.w(tag, message);
        }
    }
}
