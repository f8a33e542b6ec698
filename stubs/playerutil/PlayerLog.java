// Stand-in for androidx.media3.common.util.Log.
package playerutil;

import android.util.Log;

public final class PlayerLog {
    public static void w(String tag, String message) {
        // Always forwards to the platform log, unlike media3's Log, which first checks its
        // configured log level.
        Log.w(tag, message);
    }
}
