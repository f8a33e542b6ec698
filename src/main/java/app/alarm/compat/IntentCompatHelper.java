package app.alarm.compat;

import android.content.Intent;
import android.view.KeyEvent;

/** API 33+ typed read of a media button intent's key event. */
public final class IntentCompatHelper {
    private IntentCompatHelper() {
    }

    public static KeyEvent getKeyEventExtra(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class);
    }
}
