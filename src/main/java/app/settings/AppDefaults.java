package app.settings;

import android.content.Context;

import app.alarm.audio.AudioCacheUtils;

/** App-wide defaults an alarm falls back to when it sets no option of its own. */
public final class AppDefaults {
    private AppDefaults() {
    }

    public static String defaultTextOption(Context ctx) {
        return AudioCacheUtils.getDefaultMusicMode(ctx);
    }

    public static boolean defaultFlagOption(Context ctx) {
        return AudioCacheUtils.isVibrateOnAlarm(ctx);
    }

    public static String deviceId(Context ctx) {
        return AudioCacheUtils.getOrCreateDeviceId(ctx);
    }
}
