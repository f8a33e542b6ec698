package app.magic.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import api.ApiClient;
import account.ui.AuthRequestAction;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.DiagLog;
import app.entitlement.BlockedPhrase;
import app.entitlement.TierCapabilities;
import com.galradex.aialarm.R;
import com.galradex.aialarm.SignUpActivity;
import model.AlarmKind;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Locale;
import java.util.Set;

/** Reminder caps and counters, alarm export and the sign-up verification prompt. */
public final class MagicHelpers {
    private MagicHelpers() {
    }

    /** The free daily cap on new reminder clips: a block once today's (UTC) count reaches it, else null. */
    public static BlockedPhrase reminderBlock(Context ctx, TierCapabilities caps) {
        int cap = caps.reminderGenDailyCap;
        if (cap <= 0 || cap == Integer.MAX_VALUE || todayCount(ctx, "rem_gen") < cap) return null;
        return new BlockedPhrase(ctx.getString(R.string.pro_reminder_gen_block), "reminder_gen_daily_cap");
    }

    public static int activeReminderCount(Context ctx) {
        int n = 0;
        for (AlarmEntry e : AlarmSyncManager.loadAlarms(ctx)) {
            if (e.entryKind == AlarmKind.REMINDER && e.enabled && !e.archived) n++;
        }
        return n;
    }

    public static void onBlocked(Context ctx, String phrase) {
        DiagLog.info("ReminderCaps", "save blocked: " + phrase);
    }

    /** The part of a reminder text that varies its clip: trimmed and lowercased. */
    public static String variationHint(String raw) {
        return raw == null ? "" : raw.trim().toLowerCase(Locale.ROOT);
    }

    /** Counts a saved reminder against today's (UTC) generation and UI-mutation caps. */
    public static void onEntrySaved(Context ctx, AlarmKind kind) {
        if (kind != AlarmKind.REMINDER) return;
        countToday(ctx, "rem_gen");
        recordMutation(ctx, kind);
    }

    /** Counts a reminder change against today's (UTC) UI-mutation cap. */
    public static void recordMutation(Context ctx, AlarmKind kind) {
        if (kind == AlarmKind.REMINDER) countToday(ctx, "rem_ui_mut");
    }

    /** Tells a new account to confirm its email, with a way to send the message again. */
    public static void showSupportEmail(SignUpActivity activity, String email) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.signup_verify_title)
                .setMessage(activity.getString(R.string.signup_verify_body, email))
                .setPositiveButton(android.R.string.ok, null)
                .setNeutralButton(R.string.signup_verify_resend,
                        (d, w) -> ApiClient.runInBackground("resend", new AuthRequestAction(0, activity, email)))
                .show();
    }

    /** Writes the alarms whose ids are in scope (all when scope is empty) as an import file. */
    public static File exportAlarmsToFile(Context ctx, Set<?> scope) throws IOException {
        JSONArray alarms = new JSONArray();
        try {
            for (AlarmEntry e : AlarmSyncManager.loadAlarms(ctx)) {
                if (!scope.isEmpty() && !scope.contains(String.valueOf(e.id)) && !scope.contains(e.id)) continue;
                alarms.put(new JSONObject().put("hhmm", e.hhmm).put("days_mask", e.daysMask).put("enabled", e.enabled)
                        .put("snooze_min", e.snoozeMinutes).put("oneshot_at", e.oneshotAt).put("audio_mode", e.audioMode)
                        .put("persona_slug", e.personaSlug).put("goal_id", e.goalId).put("language_code", e.languageCode)
                        .put("music_mode", e.musicMode).put("vibrate_override", e.vibrateOverride));
            }
            File dir = new File(ctx.getCacheDir(), "exports");
            dir.mkdirs();
            File file = new File(dir, "aialarm-alarms-" + LocalDate.now() + ".json");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new JSONObject().put("version", 1).put("exported_at", OffsetDateTime.now().toString())
                        .put("alarms", alarms).toString(2).getBytes(StandardCharsets.UTF_8));
            }
            return file;
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    private static int todayCount(Context ctx, String prefix) {
        SharedPreferences p = AudioCacheUtils.getPrefs(ctx);
        return LocalDate.now(ZoneOffset.UTC).toString().equals(p.getString(prefix + "_date", "")) ? p.getInt(prefix + "_count", 0) : 0;
    }

    private static void countToday(Context ctx, String prefix) {
        AudioCacheUtils.getPrefs(ctx).edit().putString(prefix + "_date", LocalDate.now(ZoneOffset.UTC).toString())
                .putInt(prefix + "_count", todayCount(ctx, prefix) + 1).apply();
    }

    // Kotlin and Compose library helpers the code reaches under this name.
    public static void checkNonNegative(long value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
    }

    /** An IntSize (width << 32 | height) as a packed float Size. */
    public static long toSize(long intSize) {
        return packOffset((float) (int) (intSize >> 32), (float) (int) intSize);
    }

    public static long packOffset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
