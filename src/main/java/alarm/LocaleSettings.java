package alarm;

import android.content.Context;

import app.alarm.audio.AudioCacheUtils;

/** The voice language setting. */
public final class LocaleSettings {
    private LocaleSettings() {
    }

    public static void setLanguage(Context ctx, String language) {
        AudioCacheUtils.getPrefs(ctx).edit().putString("persona_language", language).apply();
    }
}
