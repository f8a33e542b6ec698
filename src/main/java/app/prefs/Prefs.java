package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AlarmResponse;

/** The hardware-key settings, kept in the device-protected prefs. */
public final class Prefs extends AudioCacheUtils {
    private Prefs() {
    }

    public static SharedPreferences preferences(Context ctx) {
        return getDeviceProtectedPrefs(ctx);
    }

    public static AlarmResponse getVolumeUpAction(Context ctx) {
        return getVolUpAction(ctx);
    }

    public static AlarmResponse getVolumeDownAction(Context ctx) {
        return getVolDownAction(ctx);
    }

    public static AlarmResponse getAlternateKeyAction(Context ctx) {
        return getFlipShakeAction(ctx);
    }
}
