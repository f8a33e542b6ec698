/*
 * Reads and writes the app's settings in two SharedPreferences files of the same name, the
 * ordinary one and a device-protected one, and manages the library clip cache on disk. Every call
 * takes a Context and opens the preferences again, so nothing is held between calls, and writes go
 * through apply. For library alarms, requiredLevels, levelOf and firstPlayable decide which levels
 * lack a playable clip. ensureForAlarm then asks the server for each such level, downloads every
 * variant into the cache and saves a rebuilt AlarmEntry through AlarmSyncManager. ApiClient.post
 * and ApiClient.download hand back their results directly, so the methods that call them wait for
 * the network.
 */
package app.alarm.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import api.ApiClient;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmResponse;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.LibraryLevel;
import app.alarm.ui2.LibraryVariant;
import app.alarm.ui2.ScheduleType;
import app.alarm.ui2.SlotKey;
import app.alarm.ui2.SnoozeRecord;
import app.alarm.ui2.ThemeMode;
import data.AlarmDatabaseHolder;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * The app's settings (ai_alarm_prefs, plus a device-protected copy that alarms read before
 * unlock), the device id, and the library audio cache in the device-protected files dir:
 * library/<persona>/<goal>/L<level>/<variantId>/<language>.mp3 (slot previews land in level 1) and
 * quality clips under
 * library/<voice>/<language>/L<level>/V<version>/<key>.mp3.
 */
public class AudioCacheUtils {
    /**
     * Every member is static; the protected constructor keeps outside code from creating instances
     * while still allowing subclasses.
     */
    protected AudioCacheUtils() {
    }

    // ── preference files ───────────────────────────────────────────────

    public static SharedPreferences getPrefs(Context ctx) {
        // Mode 0 is Context.MODE_PRIVATE.
        return ctx.getSharedPreferences("ai_alarm_prefs", 0);
    }

    public static SharedPreferences getDeviceProtectedPrefs(Context ctx) {
        // Same file name, but in device-protected storage, which can be read before the first
        // unlock after boot; keys written only to the ordinary file are not seen here.
        return ctx.createDeviceProtectedStorageContext().getSharedPreferences("ai_alarm_prefs", 0);
    }

    // ── languages ──────────────────────────────────────────────────────

    /** The app language the user picked; "en" until one is picked. */
    public static String getPreferredLanguage(Context ctx) {
        // A blank or whitespace-only stored value counts as unset.
        String lang = getPrefs(ctx).getString("preferred_language", "");
        return lang == null || lang.trim().isEmpty() ? "en" : lang;
    }

    /** The voice language of generated clips; the app language until one is set. */
    public static String voiceLanguage(Context ctx) {
        String lang = getPrefs(ctx).getString("persona_language", "");
        // Falls back through getPreferredLanguage, so with neither key set the result is "en".
        return lang == null || lang.trim().isEmpty() ? getPreferredLanguage(ctx) : lang;
    }

    // ── device and account ─────────────────────────────────────────────

    public static String getOrCreateDeviceId(Context ctx) {
        SharedPreferences p = getPrefs(ctx);
        String id = p.getString("device_id", null);
        // Made once on first use and stored, so later calls return the same id until the
        // preferences are cleared.
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            p.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static String getSignedInEmail(Context ctx) {
        String email = getPrefs(ctx).getString("signed_in_email", null);
        // An empty stored value becomes null, so callers test only for null.
        return email == null || email.isEmpty() ? null : email;
    }

    public static boolean isLoggedOut(Context ctx) { return getPrefs(ctx).getBoolean("logged_out", false); }

    public static void setLoggedOut(Context ctx, boolean value) { getPrefs(ctx).edit().putBoolean("logged_out", value).apply(); }

    public static boolean isGuestMode(Context ctx) { return getPrefs(ctx).getBoolean("guest_mode", false); }

    public static void setGuestMode(Context ctx, boolean value) { getPrefs(ctx).edit().putBoolean("guest_mode", value).apply(); }

    public static void setLastUserId(Context ctx, long id) { getPrefs(ctx).edit().putLong("last_user_id", id).apply(); }

    /** "unsigned" until the server says otherwise. */
    public static String getUserTier(Context ctx) {
        String tier = getPrefs(ctx).getString("user_tier", "unsigned");
        return tier == null ? "unsigned" : tier;
    }

    public static void setUserTier(Context ctx, String tier) { getPrefs(ctx).edit().putString("user_tier", tier).apply(); }

    public static void setTierCapabilitiesJson(Context ctx, String json) { getPrefs(ctx).edit().putString("tier_capabilities", json).apply(); }

    public static void setAccountTimestamp(Context ctx, long ts) { getPrefs(ctx).edit().putLong("account_ts", ts).apply(); }

    public static void setAccountStatus(Context ctx, String status) { getPrefs(ctx).edit().putString("account_status", status).apply(); }

    public static void setAccountJson(Context ctx, String json) { getPrefs(ctx).edit().putString("account_json", json).apply(); }

    public static void clearAuth(Context ctx) {
        // Removes only the email and the user id; tier, capabilities and account data stay, unlike
        // in clearSessionPrefs.
        getPrefs(ctx).edit().remove("signed_in_email").remove("last_user_id").apply();
    }

    /** Drops everything the signed-in session left: account, tier and capabilities. */
    public static void clearSessionPrefs(Context ctx) {
        getPrefs(ctx).edit().remove("signed_in_email").remove("last_user_id").remove("user_tier")
                .remove("tier_capabilities").remove("account_json").remove("account_status").remove("account_ts").apply();
    }

    /** Set while an onboarding or sign-in flow waits to be resumed after auth. */
    public static boolean isPending(Context ctx) { return getPrefs(ctx).getBoolean("pending_onboarding_resume", false); }

    public static void setPending(Context ctx, boolean value) { getPrefs(ctx).edit().putBoolean("pending_onboarding_resume", value).apply(); }

    public static void setTrialExpiredMsgShown(Context ctx, boolean value) { getPrefs(ctx).edit().putBoolean("trial_expired_msg_shown", value).apply(); }

    public static String getSupportInfo(Context ctx) {
        // Builds multi-line text with the OS release, maker, model, device id and tier; reading
        // the device id creates it if it is absent.
        return "AI Alarm 1.2.25 (596)\nAndroid " + Build.VERSION.RELEASE + " (" + Build.MANUFACTURER + " " + Build.MODEL
                + ")\nDevice: " + getOrCreateDeviceId(ctx) + "\nAccount: " + getUserTier(ctx);
    }

    // ── alarm settings ─────────────────────────────────────────────────

    public static int getDefaultFadeInSeconds(Context ctx) {
        // The device-protected value wins. When it is absent, the ordinary file's value is the
        // default, and 0 when neither file has one; for example, if only the ordinary file holds
        // 15, the result is 15.
        return getDeviceProtectedPrefs(ctx).getInt("default_fade_in_seconds", getPrefs(ctx).getInt("default_fade_in_seconds", 0));
    }

    /** "auto", "off" or a music track slug. */
    public static String getDefaultMusicMode(Context ctx) {
        String mode = getPrefs(ctx).getString("default_music_mode", "auto");
        return mode == null ? "auto" : mode;
    }

    public static void setDefaultMusicMode(Context ctx, String mode) {
        // Written to both files so that code reading either one sees the same mode.
        getPrefs(ctx).edit().putString("default_music_mode", mode).apply();
        getDeviceProtectedPrefs(ctx).edit().putString("default_music_mode", mode).apply();
    }

    /**
     * Kept only in device-protected storage, and on by default.
     */
    public static boolean isVibrateOnAlarm(Context ctx) { return getDeviceProtectedPrefs(ctx).getBoolean("vibrate_on_alarm", true); }

    public static void setVibrateOnAlarm(Context ctx, boolean value) { getDeviceProtectedPrefs(ctx).edit().putBoolean("vibrate_on_alarm", value).apply(); }

    public static boolean isDismissAckEnabled(Context ctx) { return getDeviceProtectedPrefs(ctx).getBoolean("dismiss_ack_enabled", false); }

    public static ScheduleType getAlarmSortMode(Context ctx) {
        try {
            // valueOf throws for an unknown stored name, and the catch turns that into NEXT_FIRE.
            return ScheduleType.valueOf(getPrefs(ctx).getString("alarm_sort_mode", "NEXT_FIRE"));
        } catch (RuntimeException e) {
            return ScheduleType.NEXT_FIRE;
        }
    }

    public static ThemeMode getThemeMode(Context ctx) {
        ThemeMode[] modes = ThemeMode.values();
        // Stored as an ordinal: the default index is 2, and any index outside the enum falls back
        // to the first ThemeMode.
        int i = getPrefs(ctx).getInt("theme_mode", 2);
        return modes[i >= 0 && i < modes.length ? i : 0];
    }

    public static AlarmResponse getVolUpAction(Context ctx) { return keyAction(ctx, "vol_up_action", AlarmResponse.CONFIRM); }

    public static AlarmResponse getVolDownAction(Context ctx) { return keyAction(ctx, "vol_down_action", AlarmResponse.SNOOZE); }

    public static AlarmResponse getPowerAction(Context ctx) { return keyAction(ctx, "power_action", AlarmResponse.SNOOZE); }

    public static AlarmResponse getFlipShakeAction(Context ctx) { return keyAction(ctx, "flip_shake_action", AlarmResponse.NOTHING); }

    public static boolean isLockScreenAllowed(Context ctx) {
        // Only the exact string "yes" counts; a missing key reads as null and gives false.
        return "yes".equals(getPrefs(ctx).getString("perm_asserted_miui_lock_screen", null));
    }

    private static AlarmResponse keyAction(Context ctx, String key, AlarmResponse fallback) {
        try {
            // Stored as the enum name. An unknown name, or a null one, makes valueOf throw, and
            // the fallback is returned.
            return AlarmResponse.valueOf(getDeviceProtectedPrefs(ctx).getString(key, fallback.name()));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // ── music and reminder text ────────────────────────────────────────

    public static List<String> getMusicTracks(Context ctx) {
        List<String> out = new ArrayList<>();
        try {
            // Stored as a JSON array of strings; the "[]" default yields an empty list.
            JSONArray arr = new JSONArray(getPrefs(ctx).getString("music_tracks", "[]"));
            for (int i = 0; i < arr.length(); i++) out.add(arr.getString(i));
        } catch (Exception ignored) {
            // a damaged list reads as empty
        }
        return out;
    }

    public static String getSelectedMusicTrack(Context ctx) {
        String t = getPrefs(ctx).getString("selected_music_track", "auto");
        return t == null ? "auto" : t;
    }

    public static void setSelectedMusicTrack(Context ctx, String name) { getPrefs(ctx).edit().putString("selected_music_track", name).apply(); }

    public static String getReminderPreamble(Context ctx) { return getPrefs(ctx).getString("reminder_preamble_v1", ""); }

    public static String getReminderAck(Context ctx) { return getPrefs(ctx).getString("reminder_ack_v1", ""); }

    public static String defaultReminderText(Context ctx) { return getPrefs(ctx).getString("default_reminder_text", ""); }

    public static String displayText(Context ctx, String text) { return text == null ? "" : text.trim(); }

    /** What a reminder says: the preamble, when set, then the reminder text. */
    public static String reminderSpeech(Context ctx, String text) {
        String body = displayText(ctx, text);
        String preamble = getReminderPreamble(ctx).trim();
        // Example: preamble "Hey." and text " Drink water " give "Hey. Drink water". An empty body
        // stays empty even when a preamble is set.
        return preamble.isEmpty() || body.isEmpty() ? body : preamble + " " + body;
    }

    // ── snoozes (kept by AlarmDatabaseHolder) ──────────────────────────

    /** When the entry's pending snooze ends, 0 when it has none. */
    public static long getSnoozedUntil(Context ctx, int entryId) {
        long until = 0L;
        // Keeps the latest untilMs among this entry's records; records ending at 1000 and 5000
        // give 5000, and no records leave 0.
        for (SnoozeRecord r : AlarmDatabaseHolder.listSnoozeEntries(ctx)) if (r.fromEntryId == entryId) until = Math.max(until, r.untilMs);
        return until;
    }

    public static List<String> getSnoozeEntryIds(Context ctx) {
        List<String> out = new ArrayList<>();
        // One setKey per record, in list order, with duplicates kept.
        for (SnoozeRecord r : AlarmDatabaseHolder.listSnoozeEntries(ctx)) out.add(r.setKey);
        return out;
    }

    /** Entry id -> ids of the other enabled alarms that ring at the same time on a shared day. */
    public static Map<Integer, Set<Integer>> buildConflictMap(List<AlarmEntry> entries) {
        // Each ordered pair is checked, so a clash between alarms 1 and 2 puts 2 in 1's set and 1
        // in 2's set, at n squared checks in all. A daysMask of 0 matches any mask; otherwise the
        // two masks must share a bit. For example, 0b0011 and 0b0110 share a bit, while 0b0001 and
        // 0b0010 do not.
        Map<Integer, Set<Integer>> map = new HashMap<>();
        for (AlarmEntry a : entries) {
            for (AlarmEntry b : entries) {
                if (a != b && a.enabled && b.enabled && !a.archived && !b.archived && Objects.equals(a.hhmm, b.hhmm)
                        && (a.daysMask == 0 || b.daysMask == 0 || (a.daysMask & b.daysMask) != 0)) {
                    // Alarms with no clash get no key at all, so a look-up for them returns null,
                    // not an empty set.
                    map.computeIfAbsent(a.id, k -> new HashSet<>()).add(b.id);
                }
            }
        }
        return map;
    }

    // ── library audio cache ────────────────────────────────────────────

    public static File libraryDir(Context ctx) {
        // In device-protected files, so clips can be read before the first unlock.
        return new File(ctx.createDeviceProtectedStorageContext().getFilesDir(), "library");
    }

    public static File getLibraryAudioFile(Context ctx, String persona, String goal, int level, int variantId, String language) {
        // Example: persona "coach", goal "wake", level 2, variant 7 and language "en" give
        // library/coach/wake/L2/7/en.mp3.
        return new File(libraryDir(ctx), persona + "/" + goal + "/L" + level + "/" + variantId + "/" + language + ".mp3");
    }

    /** Downloads url to file and returns its path. */
    public static String downloadAudio(Context ctx, String url, File file) {
        // Returns the path whether or not anything was written; downloadVariant and
        // ensureLibraryClip check the file afterwards.
        ApiClient.download(url, file);
        return file.getAbsolutePath();
    }

    /** Downloads a slot preview clip into the slot's level-1 cache; returns its path. */
    public static String downloadAudio(int variantId, Context ctx, String url, SlotKey slot) {
        // The level is always 1, whatever the slot.
        return downloadAudio(ctx, url, getLibraryAudioFile(ctx, slot.persona, slot.goal, 1, variantId, slot.language));
    }

    public static boolean downloadVariant(Context ctx, String persona, String goal, int level, String language, int variantId, String url) {
        File file = getLibraryAudioFile(ctx, persona, goal, level, variantId, language);
        try {
            // A playable file already in the cache skips the download. Either way, the result says
            // whether the file is now non-empty, and a RuntimeException from the download gives
            // false.
            if (!playable(file)) downloadAudio(ctx, url, file);
            return playable(file);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Number of variants of one cell (persona, goal, language, level) cached on disk. */
    public static int countCachedCells(int level, Context ctx, String persona, String goal, String language) {
        // Each subdirectory of the level directory is one variant id, and only those holding a
        // non-empty <language>.mp3 are counted. A missing level directory makes listFiles return
        // null, so the count is 0.
        File[] dirs = new File(libraryDir(ctx), persona + "/" + goal + "/L" + level).listFiles(File::isDirectory);
        int n = 0;
        if (dirs != null) {
            for (File d : dirs) if (playable(new File(d, language + ".mp3"))) n++;
        }
        return n;
    }

    /** Makes sure a clip-quality sample is on disk, fetching it from the server when not. */
    public static boolean ensureLibraryClip(Context ctx, String voice, String language, int level, String key, int version, String quality) {
        // A version of 0 or less has nothing to fetch, so no request is made.
        if (version <= 0) return false;
        // Example: voice "mama", language "de", level 3, version 2 and key "k" give
        // library/mama/de/L3/V2/k.mp3.
        File file = new File(libraryDir(ctx), voice + "/" + language + "/L" + level + "/V" + version + "/" + key + ".mp3");
        if (playable(file)) return true;
        try {
            JSONObject body = new JSONObject().put("persona", voice).put("language", language).put("level", level)
                    .put("key", key).put("version", version).put("quality", quality);
            JSONObject r = ApiClient.post(ctx, "library_clip", body);
            String url = r.optString("audio_url", "");
            // The server must report ok and give an audio_url; if either is missing, the result is
            // false and the disk is not touched.
            if (!r.optBoolean("ok") || url.isEmpty()) return false;
            downloadAudio(ctx, url, file);
            return playable(file);
        } catch (Exception e) {
            // JSON, request and download failures all give false.
            return false;
        }
    }

    /** The levels ("L1", ...) of a library alarm that have no playable clip yet. */
    public static List<String> getMissingLevels(Context ctx, AlarmEntry entry) {
        List<String> missing = new ArrayList<>();
        for (int level : requiredLevels(entry)) {
            // A level is missing when the alarm has no entry for it, or none of its variants
            // points at a non-empty file. An alarm with no levels is checked for level 1 only.
            if (firstPlayable(levelOf(entry, level)) == null) missing.add("L" + level);
        }
        return missing;
    }

    /**
     * Fetches and caches the clips of every level of a library alarm that has none playable
     * (action library_ensure), then stores the levels on the alarm. True when every level has a
     * playable clip afterwards.
     */
    public static boolean ensureForAlarm(Context ctx, AlarmEntry entry) {
        String persona = entry.personaSlug;
        // A missing goal defaults to "wake", and a blank language to voiceLanguage; the persona is
        // used as stored.
        String goal = entry.goalId == null || entry.goalId.isEmpty() ? "wake" : entry.goalId;
        String lang = entry.languageCode == null || entry.languageCode.trim().isEmpty() ? voiceLanguage(ctx) : entry.languageCode;
        List<Object> levels = new ArrayList<>();
        boolean ok = true;
        boolean changed = false;
        for (int level : requiredLevels(entry)) {
            LibraryLevel have = levelOf(entry, level);
            // A level that already has a playable clip is kept as it is and is not sent to the
            // server.
            if (firstPlayable(have) != null) {
                levels.add(have);
                continue;
            }
            List<LibraryVariant> variants = new ArrayList<>();
            try {
                JSONObject body = new JSONObject().put("persona", persona).put("goal", goal).put("language", lang)
                        .put("level", level).put("device_id", getOrCreateDeviceId(ctx));
                JSONArray arr = ApiClient.post(ctx, "library_ensure", body).optJSONArray("variants");
                for (int i = 0; arr != null && i < arr.length(); i++) {
                    JSONObject v = arr.getJSONObject(i);
                    int id = v.optInt("variant_id");
                    String url = v.optString("audio_url", "");
                    // Variants with no positive id, no URL or a failed download are skipped, so
                    // the level keeps only clips that are on disk.
                    if (id <= 0 || url.isEmpty() || !downloadVariant(ctx, persona, goal, level, lang, id, url)) continue;
                    // localPath records the cache file just written, which firstPlayable checks on
                    // later calls.
                    variants.add(new LibraryVariant(id, v.optInt("duration_ms"), url, v.optString("text", ""),
                            getLibraryAudioFile(ctx, persona, goal, level, id, lang).getAbsolutePath()));
                }
            } catch (Exception e) {
                // An exception ends this level's loop but keeps the variants already added, and
                // the remaining levels are still tried.
                ok = false;
            }
            // Any level with no new variant makes the whole result false, while any level that
            // gained variants marks the alarm to be saved.
            if (variants.isEmpty()) ok = false;
            else changed = true;
            // With nothing new, the old level entry is kept; if there was none, an empty
            // LibraryLevel is added, so every required level keeps its place in order.
            levels.add(variants.isEmpty() && have != null ? have : new LibraryLevel(level, variants));
        }
        if (changed) {
            // Saves onto the stored alarm found by id rather than the passed entry, so only the
            // levels come from this call; nothing is saved when no alarm has that id.
            AlarmEntry current = AlarmSyncManager.findAlarm(ctx, entry.id);
            if (current != null) AlarmSyncManager.saveAlarm(ctx, withLevels(current, levels));
        }
        return ok;
    }

    /** Moves the head of level 1 to the back, so the next clip plays first. */
    public static void rotateVariantHead(Context ctx, int entryId) {
        AlarmEntry entry = AlarmSyncManager.findAlarm(ctx, entryId);
        // Does nothing when no alarm has this id.
        if (entry == null) return;
        List<Object> levels = new ArrayList<>();
        for (Object o : entry.libraryLevels) {
            LibraryLevel l = (LibraryLevel) o;
            // Only level 1 with two or more variants rotates, and other levels are copied
            // unchanged; for example, [a, b, c] becomes [b, c, a].
            if (l.level == 1 && l.variants.size() > 1) {
                ArrayList<Object> vs = new ArrayList<>(l.variants);
                vs.add(vs.remove(0));
                l = LibraryLevel.withVariants(l, vs);
            }
            levels.add(l);
        }
        // Saves even when no level rotated.
        AlarmSyncManager.saveAlarm(ctx, withLevels(entry, levels));
    }

    private static boolean playable(File f) {
        // A file that exists but is empty counts as not playable, so a zero-byte download is
        // fetched again.
        return f.isFile() && f.length() > 0;
    }

    private static List<Integer> requiredLevels(AlarmEntry entry) {
        List<Integer> out = new ArrayList<>();
        for (Object o : entry.libraryLevels) out.add(((LibraryLevel) o).level);
        // An alarm with no stored levels still needs level 1.
        if (out.isEmpty()) out.add(1);
        return out;
    }

    private static LibraryLevel levelOf(AlarmEntry entry, int level) {
        // If a level number appears twice, the first match wins.
        for (Object o : entry.libraryLevels) if (((LibraryLevel) o).level == level) return (LibraryLevel) o;
        return null;
    }

    private static LibraryVariant firstPlayable(LibraryLevel level) {
        if (level == null) return null;
        for (Object o : level.variants) {
            LibraryVariant v = (LibraryVariant) o;
            // Variants with a null or empty path are skipped, and list order decides which
            // playable clip is returned.
            if (v.localPath != null && !v.localPath.isEmpty() && playable(new File(v.localPath))) return v;
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static AlarmEntry withLevels(AlarmEntry e, List levels) {
        // Copies every field of e into a new AlarmEntry, with libraryLevels replaced. The
        // arguments must follow the AlarmEntry constructor's order, so a field added there must be
        // added here as well.
        return new AlarmEntry(e.id, e.hhmm, e.daysMask, e.audioPath, e.messageText, e.enabled, e.serverEntryId,
                e.snoozeMinutes, e.targetDeviceId, e.focus, e.personaSlug, e.audioPaths, e.oneshotAt, e.archived,
                e.audioMode, e.goalId, e.languageCode, e.vibrateOverride, e.musicMode, e.fadeInSecondsOverride, levels,
                e.entryKind, e.windowStartMinute, e.windowEndMinute, e.intervalMinutes, e.customText, e.customTextHash);
    }

    // Platform helpers the code reaches under this name.
    public static <T> T requireNonNull(T value, String message) { return Objects.requireNonNull(value, message); }

    /**
     * Same result as (int) (value ^ (value >>> 32)).
     */
    public static int hashLong(long value) { return Long.hashCode(value); }
}
