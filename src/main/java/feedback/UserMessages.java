/*
 * Shows the given text as a short toast over the activity and stores nothing.
 */
package feedback;

import android.app.Activity;
import android.widget.Toast;

public final class UserMessages {
    private UserMessages() {
    }

    public static void show(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
