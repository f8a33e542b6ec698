/*
 * Removes only the signed_in_email key from the preferences that getPrefs returns, and keeps every
 * other setting.
 */
package app.alarm.prefs;

import android.content.Context;

import app.alarm.audio.AudioCacheUtils;

public final class Prefs extends AudioCacheUtils {
    private Prefs() {
    }

    public static void clearEmail(Context ctx) {
        getPrefs(ctx).edit().remove("signed_in_email").apply();
    }
}
