// Stand-in for R8-merged statics: painterResource, Offset, closeFinally (Compose), WorkManager's cancel by id: plain values, nothing is drawn.
package app.magic.util;

import android.app.Activity;
import android.database.Cursor;
import android.widget.Toast;
import androidx.compose.runtime.Composer;

public class H_2 {
    // painterResource.
    public static e0.b_2 B(int resId, Composer composer) {
        return new e0.b_2(resId);
    }

    // Offset(x, y).
    public static long b(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    // closeFinally: closes the cursor, keeping the first error.
    public static void l(Cursor cursor, Throwable cause) {
        if (cursor == null) {
            return;
        }
        if (cause == null) {
            cursor.close();
            return;
        }
        try {
            cursor.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    // WorkManager's cancel by id, as the id's string.
    public static void f(androidx.work.WorkManager workManager, String id) {
        workManager.cancelWorkById(java.util.UUID.fromString(id));
    }

    // Shows a short message over the activity.
    public static void N(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
