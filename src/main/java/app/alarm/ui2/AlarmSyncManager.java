/*
 * Keeps the device's alarm entries as one JSON array in device-protected preferences, read and
 * rewritten whole under a shared lock, and mirrors them to the server through WorkManager jobs and
 * direct API calls. Every write goes through saveAlarm, which assigns ids and replaces by id;
 * onAlarmSaved then queues an upsert and refreshes the widgets, and upsertRemote writes the
 * server's id back into the stored entry. computeNextFire turns an entry's time, weekday mask or
 * reminder window into its next ring time. The rest covers launch gating, the sign-in callback, a
 * generic confirm dialog, and reminder clip caching and preview, where previews share the static
 * player.
 */
package app.alarm.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.galradex.aialarm.AlarmArchiveWorker;
import com.galradex.aialarm.AlarmDeleteWorker;
import com.galradex.aialarm.MagicPrebakeWorker;
import com.galradex.aialarm.MainActivity;
import com.galradex.aialarm.NextReminderWidgetProvider;
import com.galradex.aialarm.WelcomeActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import kotlin.jvm.functions.Function1;
import model.AlarmKind;

/**
 * The alarm store and its server side. Entries are a JSON array under "alarms_v1" in
 * the device-protected prefs; the server keeps a copy (actions alarm_upsert, alarm_archive,
 * alarm_delete, alarms_list). Reminder clips are cached under MagicPrebakeWorker's layout and
 * fetched with the action reminder_clip.
 */
public final class AlarmSyncManager {
    /**
     * The constructor is private, so this is the one instance; every member shown is static, and
     * the instance serves callers that pass it in, such as onAlarmSaved's self parameter.
     */
    public static final AlarmSyncManager INSTANCE = new AlarmSyncManager();
    /**
     * One shared object, so refresh calls from different threads run one after another on its
     * monitor.
     */
    public static final CounterLock counterLock = new CounterLock();
    /** The preview player the editor and the reminder previews share. */
    public static MediaPlayer player;

    private static final String KEY_ALARMS = "alarms_v1";
    /**
     * Guards every read-modify-write of the array; it is a different monitor from the class lock
     * that syncForUser holds.
     */
    private static final Object storeLock = new Object();

    private AlarmSyncManager() {
    }

    /** Refreshes the account counters (tier, capabilities) from the server's "me" answer. */
    public static final class CounterLock {
        public void refresh(Context ctx) {
            // The profile fetch and the save happen under the lock together, so two refreshes
            // cannot interleave their saves.
            synchronized (this) {
                ApiClient.saveProfile(ctx, ApiClient.get(ctx, "me"));
            }
        }
    }

    // ── store ──────────────────────────────────────────────────────────

    public static List<AlarmEntry> loadAlarms(Context ctx) {
        // saveAlarm and removeAlarm call this while already holding storeLock; Java monitors are
        // reentrant, so that nests without deadlock.
        synchronized (storeLock) {
            List<AlarmEntry> out = new ArrayList<>();
            try {
                // A missing key reads as "[]", giving an empty list.
                JSONArray arr = new JSONArray(AudioCacheUtils.getDeviceProtectedPrefs(ctx).getString(KEY_ALARMS, "[]"));
                for (int i = 0; i < arr.length(); i++) {
                    try {
                        // A bad entry is skipped so the others still load; the next writeAll
                        // writes only what loaded, so the skipped entry is then gone from the
                        // store.
                        out.add(fromJson(arr.getJSONObject(i)));
                    } catch (Exception e) {
                        DiagLog.warn("AlarmStore", "entry " + i + " skipped: " + e.getMessage());
                    }
                }
            } catch (Exception e) {
                // If the whole string fails to parse, the result is an empty list rather than an
                // exception.
                DiagLog.warn("AlarmStore", "load failed: " + e.getMessage());
            }
            return out;
        }
    }

    /**
     * Re-reads and parses the whole store on each call; null when no entry has this id.
     */
    public static AlarmEntry findAlarm(Context ctx, int id) {
        for (AlarmEntry e : loadAlarms(ctx)) {
            if (e.id == id) return e;
        }
        return null;
    }

    /** Stores the entry, replacing the one with its id; id 0 gets the next free id. */
    public static AlarmEntry saveAlarm(Context ctx, AlarmEntry entry) {
        // The lock spans load, id choice and write, so two concurrent saves cannot pick the same
        // new id or overwrite each other's lists.
        synchronized (storeLock) {
            List<AlarmEntry> all = loadAlarms(ctx);
            AlarmEntry saved = entry;
            // New id is the current maximum plus one: ids 1, 3, 7 give 8; if 7 is removed first,
            // the next new entry gets 7 again.
            if (entry.id <= 0) {
                int max = 0;
                for (AlarmEntry e : all) max = Math.max(max, e.id);
                saved = AlarmEntry.copy$default(entry, max + 1, null, 0, null, null, false, 0L, 0, null, null, null, 0L,
                        false, null, null, null, null, null, null, null, null, null, 0, null, null, 134217726);
            }
            boolean replaced = false;
            // The loop does not stop at the first match, so every stored entry with this id is
            // replaced.
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).id == saved.id) {
                    all.set(i, saved);
                    replaced = true;
                }
            }
            // A positive id that is not stored yet is appended with that id kept.
            if (!replaced) all.add(saved);
            writeAll(ctx, all);
            return saved;
        }
    }

    static void removeAlarm(Context ctx, int id) {
        synchronized (storeLock) {
            List<AlarmEntry> all = loadAlarms(ctx);
            List<AlarmEntry> kept = new ArrayList<>();
            for (AlarmEntry e : all) {
                if (e.id != id) kept.add(e);
            }
            writeAll(ctx, kept);
        }
    }

    private static void writeAll(Context ctx, List<AlarmEntry> all) {
        JSONArray arr = new JSONArray();
        for (AlarmEntry e : all) arr.put(toJson(e));
        // commit writes synchronously, so the data is stored before the lock is released and the
        // next load sees it.
        AudioCacheUtils.getDeviceProtectedPrefs(ctx).edit().putString(KEY_ALARMS, arr.toString()).commit();
    }

    public static void onAlarmSaved(AlarmSyncManager self, Context ctx, AlarmEntry saved) {
        // The upsert is queued by local id only, after the caller has already stored the entry.
        syncEntry(ctx, saved);
        refreshWidgets(ctx, false);
    }

    /** Sets every entry's language to lang; returns the entries changed. */
    public static List<AlarmEntry> relabelLanguage(Context ctx, String lang) {
        List<AlarmEntry> changed = new ArrayList<>();
        // Each changed entry is saved on its own, and each save re-reads and rewrites the whole
        // array; the list returned holds the saved copies.
        for (AlarmEntry e : loadAlarms(ctx)) {
            // Entries already in lang are left alone and not returned.
            if (!lang.equals(e.languageCode)) {
                changed.add(saveAlarm(ctx, AlarmEntry.copy$default(e, 0, null, 0, null, null, false, 0L, 0, null, null, null,
                        0L, false, null, lang, null, null, null, null, null, null, null, 0, null, null, 134152191)));
            }
        }
        return changed;
    }

    /** Clears the cached levels of every live library entry and fetches them again in lang. */
    public static void regenerateAll(Context ctx, String lang) {
        for (AlarmEntry e : loadAlarms(ctx)) {
            // Archived entries and those not in library audio mode are left as they are.
            if (!e.archived && "library".equals(e.audioMode)) {
                AlarmEntry cleared = saveAlarm(ctx, AlarmEntry.copy$default(e, 0, null, 0, null, null, false, 0L, 0, null,
                        null, null, 0L, false, null, lang, null, null, null, Collections.emptyList(), null, null, null, 0,
                        null, null, 133103615));
                // The cleared copy is stored before the pipeline is queued, so work for this id
                // starts from an empty level list in the new language.
                AlarmWorkScheduler.enqueuePipeline(ctx, cleared.id);
            }
        }
    }

    /** Nothing in this version stores the old per-alarm recurring flag, so there is nothing to move. */
    public static void migrateRecurringSetting(Activity activity) {
    }

    /** Moves cached audio from credential storage to device storage, where a locked device reads it. */
    public static void migrateFilesToDeviceStorage(Context ctx) {
        // Files here sit in device-protected storage, readable before the user unlocks.
        File target = ctx.createDeviceProtectedStorageContext().getFilesDir();
        for (String dir : new String[]{"library", "alarms"}) {
            File from = new File(ctx.getFilesDir(), dir);
            File to = new File(target, dir);
            // Moves only when the source folder exists and the target does not, so an earlier move
            // is never overwritten; a failed rename only logs, the files stay put and a later call
            // tries again.
            if (from.isDirectory() && !to.exists() && !from.renameTo(to)) {
                DiagLog.warn("AlarmStore", "could not move " + from + " to device storage");
            }
        }
    }

    // ── next fire ──────────────────────────────────────────────────────

    /**
     * The next time the entry rings after now, or null (disabled, archived, a passed one-shot).
     * daysMask bit 0 is Monday .. bit 6 Sunday; 0 means the next occurrence. A reminder with an
     * interval rings every intervalMinutes from windowStartMinute to windowEndMinute.
     */
    public static Long computeNextFire(AlarmEntry e, long now) {
        if (e.archived || !e.enabled) return null;
        // A one-shot time overrides the days and time fields; once it has passed the entry has no
        // next fire.
        if (e.oneshotAt > 0) return e.oneshotAt > now ? e.oneshotAt : null;
        List<Integer> minutes = new ArrayList<>();
        // The interval form needs a positive interval and both window bounds; otherwise the single
        // hhmm time is used.
        if (e.entryKind == AlarmKind.REMINDER && e.intervalMinutes > 0 && e.windowStartMinute != null
                && e.windowEndMinute != null) {
            // Example: window 480 to 600 with interval 30 gives 480, 510, 540, 570, 600 (08:00 to
            // 10:00); the list is ascending, so the first match on a day is the earliest.
            for (int m = e.windowStartMinute; m <= e.windowEndMinute; m += e.intervalMinutes) minutes.add(m);
        } else {
            // "7:05" gives 7 * 60 + 5 = 425; anything that is not exactly two colon-separated
            // numbers yields null.
            String[] parts = e.hhmm == null ? new String[0] : e.hhmm.split(":");
            if (parts.length != 2) return null;
            try {
                minutes.add(Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim()));
            } catch (NumberFormatException ex) {
                return null;
            }
        }
        // Starts from midnight of now's day in the default time zone.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Eight days, offsets 0 through 7, so a weekly alarm whose time today has passed still
        // finds the same weekday next week.
        for (int offset = 0; offset <= 7; offset++) {
            // Maps Calendar's Sunday = 1 .. Saturday = 7 onto the mask: Monday (2) gives (2 + 5) %
            // 7 = 0, Sunday (1) gives 6.
            int bit = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            if (e.daysMask == 0 || (e.daysMask & (1 << bit)) != 0) {
                for (int m : minutes) {
                    Calendar at = (Calendar) day.clone();
                    at.set(Calendar.HOUR_OF_DAY, m / 60);
                    at.set(Calendar.MINUTE, m % 60);
                    // Strictly later than now, so a time equal to now moves on to the next slot or
                    // day; with mask 0 a passed time today rolls over to tomorrow.
                    if (at.getTimeInMillis() > now) return at.getTimeInMillis();
                }
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return null;
    }

    public static Long nextFireFromNow(AlarmEntry e) {
        return computeNextFire(e, System.currentTimeMillis());
    }

    // ── launch gate and sign-in ────────────────────────────────────────

    public static boolean isSignedIn(Context ctx) {
        return !AudioCacheUtils.isLoggedOut(ctx) && AudioCacheUtils.getSignedInEmail(ctx) != null;
    }

    /** The home screen may show: onboarding done, signed in, or continuing as a guest. */
    public static boolean isLaunchReady(Context ctx) {
        // Any one of the three is enough.
        return AudioCacheUtils.getPrefs(ctx).getBoolean("onboarding_completed", false) || isSignedIn(ctx)
                || AudioCacheUtils.isGuestMode(ctx);
    }

    /** Sends a user with no live alarm to the welcome screen; false when the home screen stays. */
    public static boolean redirectIfNeeded(Activity activity, Intent intent) {
        for (AlarmEntry e : loadAlarms(activity)) {
            // Any live entry keeps the home screen; an empty store or only archived entries sends
            // the user to welcome.
            if (!e.archived) return false;
        }
        activity.startActivity(new Intent(activity, WelcomeActivity.class));
        // The current screen is finished, so back does not return to it.
        activity.finish();
        return true;
    }

    /**
     * Takes an aialarm://auth?token=... sign-in callback: MainActivity exchanges the token, other
     * screens hand it to MainActivity. The data is cleared so the callback is taken only once.
     */
    public static boolean handleAuthIntent(Activity activity, Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        // Only a URI with exactly this scheme and host is taken; any other intent is left
        // untouched and false is returned.
        if (data == null || !"aialarm".equals(data.getScheme()) || !"auth".equals(data.getHost())) return false;
        String token = data.getQueryParameter("token");
        // A blank token is not taken, and the data is left as it was.
        if (token == null || token.trim().isEmpty()) return false;
        if (activity instanceof MainActivity) {
            boolean taken = ((MainActivity) activity).handleDeepLink(intent);
            // Cleared after handling, so the same intent seen again does not run the exchange
            // twice.
            intent.setData(null);
            return taken;
        }
        intent.setData(null);
        // Forwards the whole callback URI to MainActivity and closes this screen.
        activity.startActivity(new Intent(activity, MainActivity.class).setData(data));
        activity.finish();
        return true;
    }

    // ── widgets, review, sheets ────────────────────────────────────────

    public static void refreshWidgets(Context ctx, boolean force) {
        AppWidgetManager awm = AppWidgetManager.getInstance(ctx);
        if (awm == null) return;
        int[] ids = awm.getAppWidgetIds(new ComponentName(ctx, NextReminderWidgetProvider.class));
        // Nothing happens when no widget of this provider is placed; otherwise the provider's
        // onUpdate is called directly with all of its ids.
        if (ids != null && ids.length > 0) new NextReminderWidgetProvider().onUpdate(ctx, awm, ids);
    }

    /** Ids of the clips heard to the end during alarms (written by AlarmAudioService). */
    public static Set<String> loadHeardClipIds(SharedPreferences store) {
        // A missing key gives an empty set.
        return store.getStringSet("heard_clip_ids", Collections.emptySet());
    }

    /**
     * A confirm dialog: title, message, optional input (hint, prefill, validator returning null
     * when the text is acceptable), a note under it, and the confirm action, which gets the input
     * text ("" when the sheet has no input). The trailing int is the caller's default-argument mask; nulls are the defaults.
     */
    public static void showConfirmSheet(Activity activity, String title, String message, String confirmText,
            String cancelText, String hint, String prefill, Function1 validator, Object note, Function1 onConfirm,
            int mask) {
        Dialog dialog = new Dialog(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        // 20 dp in pixels: at density 2.0 the padding is 40 px.
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        if (title != null) dialog.setTitle(title);
        if (message != null) addText(box, message);
        EditText input = null;
        // The input box appears when any of hint, prefill or validator is given.
        if (hint != null || prefill != null || validator != null) {
            input = new EditText(activity);
            input.setHint(hint);
            if (prefill != null) input.setText(prefill);
            box.addView(input);
        }
        // Only a CharSequence note is shown; a note of any other type is ignored.
        if (note instanceof CharSequence) addText(box, (CharSequence) note);
        Button confirm = new Button(activity);
        confirm.setText(confirmText != null ? confirmText : activity.getString(android.R.string.ok));
        Button cancel = new Button(activity);
        cancel.setText(cancelText != null ? cancelText : activity.getString(android.R.string.cancel));
        box.addView(confirm);
        box.addView(cancel);
        final EditText field = input;
        if (field != null && validator != null) {
            // The first check runs before any typing, so a prefill the validator rejects starts
            // with confirm disabled.
            confirm.setEnabled(validator.invoke(field.getText().toString()) == null);
            field.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                @Override public void afterTextChanged(Editable s) {
                    confirm.setEnabled(validator.invoke(s.toString()) == null);
                }
            });
        }
        // The dialog closes before onConfirm runs, and the text passed on is trimmed.
        confirm.setOnClickListener((View v) -> {
            dialog.dismiss();
            if (onConfirm != null) onConfirm.invoke(field != null ? field.getText().toString().trim() : "");
        });
        cancel.setOnClickListener((View v) -> dialog.dismiss());
        dialog.setContentView(box);
        dialog.show();
    }

    /**
     * Arguments alternate key, value; the count must be even, and a JSONException becomes an
     * unchecked exception.
     */
    private static JSONObject json(Object... keyValues) {
        try {
            JSONObject o = new JSONObject();
            for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
            return o;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void addText(LinearLayout box, CharSequence text) {
        TextView tv = new TextView(box.getContext());
        tv.setText(text);
        box.addView(tv);
    }

    // ── server copy of the alarms ──────────────────────────────────────

    public static void syncEntry(Context ctx, AlarmEntry entry) {
        AlarmWorkScheduler.enqueueUpsert(ctx, entry.id);
    }

    /** Sends the entry to the server and keeps the server id it answers with. */
    public static AlarmEntry upsertRemote(Context ctx, AlarmEntry entry) {
        // ApiClient.post runs on the caller's thread; the upload sends the entry's full JSON form.
        JSONObject answer = ApiClient.post(ctx, "alarm_upsert", json("alarm", toJson(entry)));
        // An answer without an id keeps the entry's existing server id.
        long serverId = answer.optLong("id", entry.serverEntryId);
        // Re-reads the stored entry because it may have been edited or removed while the request
        // ran: removed gives null, an unchanged server id returns it without a write.
        AlarmEntry current = findAlarm(ctx, entry.id);
        if (current == null || serverId == current.serverEntryId) return current;
        // The stored copy, not the argument, gets the server id, so edits made during the request
        // are kept.
        return saveAlarm(ctx, AlarmEntry.copy$default(current, 0, null, 0, null, null, false, serverId, 0, null, null, null,
                0L, false, null, null, null, null, null, null, null, null, null, 0, null, null, 134217663));
    }

    public static boolean archiveRemote(Context ctx, long serverId) {
        // An answer without "ok" counts as false.
        return ApiClient.post(ctx, "alarm_archive", json("id", serverId)).optBoolean("ok");
    }

    public static boolean deleteRemote(Context ctx, long serverId) {
        return ApiClient.post(ctx, "alarm_delete", json("id", serverId)).optBoolean("ok");
    }

    public static void enqueueArchive(Context ctx, long serverId) {
        // The unique name per server id with KEEP means a second request for the same id while one
        // is pending is dropped.
        enqueueServerWork(ctx, AlarmArchiveWorker.class, "alarm_archive_" + serverId, serverId);
    }

    public static void enqueueDelete(Context ctx, long serverId) {
        // An entry that never reached the server has server id 0 and nothing to delete there.
        if (serverId > 0) enqueueServerWork(ctx, AlarmDeleteWorker.class, "alarm_delete_" + serverId, serverId);
    }

    private static void enqueueServerWork(Context ctx, Class worker, String name, long serverId) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker);
        builder.setConstraints(AlarmWorkScheduler.CONSTRAINTS);
        // The worker gets the server id under the key "server_id".
        builder.setInputData(new Data(Collections.singletonMap("server_id", serverId)));
        WorkManager.getInstance(ctx).enqueueUniqueWork(name, ExistingWorkPolicy.KEEP, builder.build());
    }

    /**
     * Two-way sync for a signed-in user: the server's alarms (alarms_list) replace local copies
     * with the same server id and are added when new; local entries the server lacks are sent up.
     * One sync at a time: the list's open and resume both start one, and the second must see the
     * server ids the first saved, or it sends the same entries up again.
     */
    public static synchronized void syncForUser(Context ctx, long userId) {
        // A positive userId that is not the stored last_user_id ends the call, so a sync started
        // for a previous account writes nothing; zero or less skips the check.
        if (userId > 0 && AudioCacheUtils.getPrefs(ctx).getLong("last_user_id", 0L) != userId) return;
        JSONArray remote = ApiClient.get(ctx, "alarms_list").optJSONArray("alarms");
        Map<Long, AlarmEntry> byServerId = new HashMap<>();
        for (AlarmEntry e : loadAlarms(ctx)) {
            if (e.serverEntryId > 0) byServerId.put(e.serverEntryId, e);
        }
        for (int i = 0; remote != null && i < remote.length(); i++) {
            AlarmEntry r = fromJson(remote.optJSONObject(i));
            // A server entry takes the local id of its match so saveAlarm replaces it; an
            // unmatched one gets id 0 and a new id.
            AlarmEntry local = byServerId.remove(r.serverEntryId);
            saveAlarm(ctx, AlarmEntry.copy$default(r, local != null ? local.id : 0, null, 0, null, null, false, 0L, 0, null,
                    null, null, 0L, false, null, null, null, null, null, null, null, null, null, 0, null, null, 134217726));
        }
        // Reloads so entries just written from the server, which carry server ids, are not
        // uploaded; only live entries never uploaded go up.
        for (AlarmEntry e : loadAlarms(ctx)) {
            if (e.serverEntryId <= 0 && !e.archived) upsertRemote(ctx, e);
        }
    }

    // ── reminder clips ─────────────────────────────────────────────────

    /**
     * Makes sure the clip for (persona, lang, text) is cached and returns its path: the server
     * speaks it (reminder_clip) and the answer's audio_url is downloaded. force fetches it again.
     */
    public static String warmAudio(Context ctx, String persona, String lang, String text, boolean force) {
        // The cache file is chosen by persona, language and text together.
        File file = MagicPrebakeWorker.Companion.getReminderAudioFile(ctx, persona, lang, text);
        // An empty file counts as not cached.
        if (!force && file.exists() && file.length() > 0) return file.getAbsolutePath();
        JSONObject answer = ApiClient.post(ctx, "reminder_clip",
                json("persona", persona, "language", lang, "text", text));
        String url = answer.optString("audio_url", "");
        // With no audio_url the server's error text, or "no audio", becomes the exception message.
        if (url.isEmpty()) throw new IllegalStateException("reminder_clip: " + answer.optString("error", "no audio"));
        ApiClient.download(url, file);
        return file.getAbsolutePath();
    }

    /** True once the reminder's clip is cached (the server call throws when it cannot be had). */
    public static boolean ensureReminderClip(Context ctx, String persona, String lang, String text) {
        // The text goes through reminderSpeech first, as in requestPreview, so both use the same
        // cache file.
        return new File(warmAudio(ctx, persona, lang, AudioCacheUtils.reminderSpeech(ctx, text), false)).length() > 0;
    }

    /** The acknowledgement clip ("reminder_ack_v1") for the persona; goal is not part of its key. */
    public static String bakeAck(Context ctx, String persona, String goal, String lang, boolean force) {
        return warmAudio(ctx, persona, lang, ackText(ctx), force);
    }

    /** The acknowledgement for a ringing reminder entry (entry id as a string). */
    public static String bakeReminderAck(Context ctx, String entryId, String hhmm, String label, boolean force) {
        AlarmEntry entry = null;
        try {
            // A non-numeric id finds no entry, and the defaults below apply.
            entry = findAlarm(ctx, Integer.parseInt(entryId));
        } catch (NumberFormatException ignored) {
        }
        // Falls back to persona "friend" and the preferred language when the entry is missing or
        // its field is empty.
        String persona = entry != null && !entry.personaSlug.isEmpty() ? entry.personaSlug : "friend";
        String lang = entry != null && !entry.languageCode.isEmpty() ? entry.languageCode : AudioCacheUtils.getPreferredLanguage(ctx);
        return warmAudio(ctx, persona, lang, ackText(ctx), force);
    }

    private static String ackText(Context ctx) {
        // The sentinel tells an unset value from a stored one: unset falls back to an app string
        // resource, while a stored blank text throws.
        String text = AudioCacheUtils.getPrefs(ctx).getString("reminder_ack_v1", "__unset__");
        if (text == null || text.equals("__unset__")) text = ctx.getString(2131886869);
        if (text.trim().isEmpty()) throw new IllegalStateException("acknowledgement switched off");
        return text.trim();
    }

    /**
     * Plays the text spoken by the persona: the callback sees BUSY, then the completion listener's
     * outcome, or an ErrorState when the clip cannot be had or played.
     */
    public static void requestPreview(Activity activity, Function1 callback, String text, String persona, String lang) {
        // BUSY is sent on the calling thread before any fetch starts.
        callback.invoke(StepOutcome.BUSY);
        ApiClient.runInBackground("reminder-preview", (Runnable) () -> {
            String path;
            try {
                path = warmAudio(activity, persona, lang, AudioCacheUtils.reminderSpeech(activity, text), false);
            } catch (Throwable t) {
                activity.runOnUiThread(() -> callback.invoke(new ErrorState(String.valueOf(t.getMessage()))));
                return;
            }
            // Player swap happens on the UI thread, so release and reassignment of the shared
            // player do not race; any preview still playing is released first.
            activity.runOnUiThread(() -> {
                MediaPlayer old = player;
                if (old != null) old.release();
                MediaPlayer mp = new MediaPlayer();
                try {
                    mp.setDataSource(path);
                    mp.setOnCompletionListener(new MediaCompletionListener(mp, callback));
                    mp.prepare();
                    mp.start();
                    player = mp;
                } catch (Throwable t) {
                    // A clip that cannot be prepared or started is released and reported as an
                    // ErrorState.
                    mp.release();
                    callback.invoke(new ErrorState(String.valueOf(t.getMessage())));
                }
            });
        });
    }

    /** Fetches the persona's fixed phrases in the background (MagicPrebakeWorker). */
    public static void enqueuePrebake(Context ctx, String persona, String lang, int mask) {
        Map<String, Object> input = new HashMap<>();
        // Null persona or language is sent as "".
        input.put("persona", persona == null ? "" : persona);
        input.put("language", lang == null ? "" : lang);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MagicPrebakeWorker.class);
        builder.setConstraints(AlarmWorkScheduler.CONSTRAINTS);
        builder.setInputData(new Data(input));
        // REPLACE under one fixed name means a newer request cancels a pending one, so only the
        // latest persona and language are fetched.
        WorkManager.getInstance(ctx).enqueueUniqueWork("magic_prebake", ExistingWorkPolicy.REPLACE, builder.build());
    }

    // ── JSON form of an entry ──────────────────────────────────────────

    static JSONObject toJson(AlarmEntry e) {
        JSONObject o = new JSONObject();
        try {
            JSONArray levels = new JSONArray();
            for (Object item : e.libraryLevels) {
                // Items that are not LibraryLevel are left out of the saved form.
                if (!(item instanceof LibraryLevel)) continue;
                LibraryLevel level = (LibraryLevel) item;
                JSONArray variants = new JSONArray();
                for (Object v : level.variants) {
                    LibraryVariant lv = (LibraryVariant) v;
                    variants.put(new JSONObject().put("variant_id", lv.variantId).put("duration_ms", lv.durationMs)
                            .put("url", lv.url).put("text", lv.text).put("local_path", lv.localPath));
                }
                levels.put(new JSONObject().put("level", level.level).put("variants", variants));
            }
            // JSONObject.put with a null value leaves the key out; fromJson's isNull is also true
            // for a missing key, so those nullable fields read back as null.
            o.put("id", e.id).put("hhmm", e.hhmm).put("days_mask", e.daysMask).put("audio_path", e.audioPath)
                    .put("message_text", e.messageText).put("enabled", e.enabled).put("server_id", e.serverEntryId)
                    .put("snooze_min", e.snoozeMinutes).put("target_device", e.targetDeviceId).put("focus", e.focus)
                    .put("persona_slug", e.personaSlug).put("audio_paths", new JSONArray(e.audioPaths))
                    .put("oneshot_at", e.oneshotAt).put("archived", e.archived).put("audio_mode", e.audioMode)
                    .put("goal_id", e.goalId).put("language_code", e.languageCode)
                    .put("vibrate_override", e.vibrateOverride).put("music_mode", e.musicMode)
                    .put("fade_in_override", e.fadeInSecondsOverride).put("library_levels", levels)
                    .put("entry_kind", e.entryKind.name().toLowerCase()).put("window_start_minute", e.windowStartMinute)
                    .put("window_end_minute", e.windowEndMinute).put("interval_minutes", e.intervalMinutes)
                    .put("custom_text", e.customText).put("custom_text_hash", e.customTextHash);
        } catch (Exception ignored) {
        }
        return o;
    }

    static AlarmEntry fromJson(JSONObject o) {
        List<String> paths = new ArrayList<>();
        JSONArray arr = o.optJSONArray("audio_paths");
        // Each path is read with optString, so a non-string item becomes its string form.
        for (int i = 0; arr != null && i < arr.length(); i++) paths.add(arr.optString(i));
        List levels = new ArrayList();
        JSONArray lv = o.optJSONArray("library_levels");
        for (int i = 0; lv != null && i < lv.length(); i++) {
            JSONObject level = lv.optJSONObject(i);
            List<LibraryVariant> variants = new ArrayList<>();
            JSONArray va = level.optJSONArray("variants");
            for (int j = 0; va != null && j < va.length(); j++) {
                JSONObject v = va.optJSONObject(j);
                variants.add(new LibraryVariant(v.optInt("variant_id"), v.optInt("duration_ms"), v.optString("url"),
                        v.optString("text"), v.optString("local_path")));
            }
            levels.add(new LibraryLevel(level.optInt("level"), variants));
        }
        // Missing fields take defaults: time "07:00", enabled, 10 minute snooze, persona "friend",
        // audio mode "library".
        return new AlarmEntry(o.optInt("id"), o.optString("hhmm", "07:00"), o.optInt("days_mask"),
                o.optString("audio_path", ""), o.optString("message_text", ""), o.optBoolean("enabled", true),
                o.optLong("server_id"), o.optInt("snooze_min", 10), o.optString("target_device", ""),
                o.optString("focus", ""), o.optString("persona_slug", "friend"), paths, o.optLong("oneshot_at"),
                o.optBoolean("archived"), o.optString("audio_mode", "library"), o.optString("goal_id", ""),
                o.optString("language_code", ""), o.isNull("vibrate_override") ? null : o.optBoolean("vibrate_override"),
                o.isNull("music_mode") ? null : o.optString("music_mode"),
                o.isNull("fade_in_override") ? null : o.optInt("fade_in_override"), levels,
                AlarmKind.parse(o.optString("entry_kind")),
                o.isNull("window_start_minute") ? null : o.optInt("window_start_minute"),
                o.isNull("window_end_minute") ? null : o.optInt("window_end_minute"), o.optInt("interval_minutes"),
                o.optString("custom_text", ""), o.optString("custom_text_hash", ""));
    }
}
