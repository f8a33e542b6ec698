package prefs;

import android.content.Context;

import app.alarm.audio.AudioCacheUtils;

public final class VoicePrefs extends AudioCacheUtils {
    private VoicePrefs() {
    }

    public static int getFadeInValue(Context ctx) {
        return getDefaultFadeInSeconds(ctx);
    }
}
