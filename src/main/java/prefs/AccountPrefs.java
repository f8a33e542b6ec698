package prefs;

import android.content.Context;

import app.alarm.audio.AudioCacheUtils;

/**
 * The signed-in account in ai_alarm_prefs ("signed_in_email", "last_user_id").
 */
public final class AccountPrefs extends AudioCacheUtils {
    private AccountPrefs() {
    }

    /** Stores the signed-in account; a sign-out's logged_out flag goes with it. */
    public static void saveAccount(Context ctx, String email, long userId) {
        getPrefs(ctx).edit().putString("signed_in_email", email).putLong("last_user_id", userId)
                .putBoolean("logged_out", false).apply();
    }

    /** Drops the stored account, tier and capabilities. */
    public static void clearSession(Context ctx) {
        clearSessionPrefs(ctx);
    }
}
