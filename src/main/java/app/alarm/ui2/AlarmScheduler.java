package app.alarm.ui2;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.galradex.aialarm.AlarmBackupWorker;
import com.galradex.aialarm.AlarmPrefetchReceiver;
import com.galradex.aialarm.AlarmReceiver;
import com.galradex.aialarm.NativeAlarmsActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import data.AlarmDatabaseHolder;

/**
 * Arms entries with AlarmManager. Each fire is an exact alarm (request code = its alarm id) aimed
 * at AlarmReceiver with the extras it reads, noted in the device-protected
 * "ai_alarm_scheduled_fires" (alarm id -> trigger ms) and backed by an AlarmBackupWorker a minute
 * later. An entry's alarm id is its entry id; a snooze set's is SNOOZE_ID_BASE + its key. An entry's fire
 * comes with a broadcast to AlarmPrefetchReceiver PrefireGuard's lead ahead of it (request code = entry id).
 */
public final class AlarmScheduler {
    public static final String ACTION_FIRE = "com.galradex.aialarm.ACTION_FIRE";
    private static final int SNOOZE_ID_BASE = 8_000_000;
    private static final long BACKUP_DELAY_MS = 60_000L;

    private AlarmScheduler() {
    }

    /** Stores the entry, arms its next fire (or disarms it) and refreshes what shows the next alarm. */
    public static AlarmEntry saveAndArm(Context ctx, AlarmEntry entry) {
        AlarmEntry saved = AlarmSyncManager.saveAlarm(ctx, entry);
        arm(ctx, saved);
        afterChange(ctx);
        return saved;
    }

    /** Disarms and removes the entry, and removes the server copy. */
    public static void deleteEntry(Context ctx, int entryId) {
        AlarmEntry entry = AlarmSyncManager.findAlarm(ctx, entryId);
        cancelAlarm(ctx, entryId);
        cancelSnoozesForEntry(ctx, entryId);
        AlarmSyncManager.removeAlarm(ctx, entryId);
        if (entry != null) AlarmSyncManager.enqueueDelete(ctx, entry.serverEntryId);
        afterChange(ctx);
    }

    /** After a fire: arms the entry's next occurrence. */
    public static void rearmEntry(Context ctx, int entryId) {
        AlarmEntry entry = AlarmSyncManager.findAlarm(ctx, entryId);
        if (entry != null) arm(ctx, entry);
        afterChange(ctx);
    }

    private static void arm(Context ctx, AlarmEntry e) {
        cancelAlarm(ctx, e.id);
        Long at = AlarmSyncManager.computeNextFire(e, System.currentTimeMillis());
        if (at == null) return;
        boolean recurring = e.oneshotAt == 0 && e.daysMask != 0;
        fire(ctx, e.id, at, e.id, e.audioPath, e.audioPaths, recurring, 0, e.snoozeMinutes);
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        long warmAt = at - PrefireGuard.INSTANCE.getLEAD_TIME_MILLIS();
        try {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, warmAt, prefetchIntent(ctx, e.id));
        } catch (SecurityException ex) {
            am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, warmAt, prefetchIntent(ctx, e.id));
        }
    }

    private static PendingIntent prefetchIntent(Context ctx, int entryId) {
        return PendingIntent.getBroadcast(ctx, entryId, new Intent(ctx, AlarmPrefetchReceiver.class).putExtra("entry_id", entryId),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static void afterChange(Context ctx) {
        PrefireGuard.INSTANCE.schedule(ctx);
        AlarmSyncManager.refreshWidgets(ctx, false);
    }

    /** A one-off fire with no entry (admin test alarm); the trailing int is a default-argument mask. */
    public static void scheduleAlarm(Context ctx, int alarmId, long triggerAtMillis, String audioPath, int snoozeMinutes,
            List<String> audioPaths, int mask) {
        fire(ctx, alarmId, triggerAtMillis, 0, audioPath, audioPaths, false, 0, snoozeMinutes);
    }

    /** A fire set by the web page, identified by its hhmm number. */
    public static void scheduleOneShot(Context ctx, int hhmm, long triggerMillis, String audioPath, int snoozeMinutes,
            List<String> audioPaths) {
        fire(ctx, hhmm, triggerMillis, 0, audioPath, audioPaths, false, 0, snoozeMinutes);
    }

    static void fire(Context ctx, int alarmId, long at, int entryId, String path, List<String> paths, boolean recurring,
            int snoozeCount, int snoozeMin) {
        PendingIntent pi = buildAlarmPendingIntent(ctx, alarmId, alarmId, entryId, path, paths, recurring, snoozeCount,
                snoozeMin);
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        PendingIntent show = PendingIntent.getActivity(ctx, alarmId, new Intent(ctx, NativeAlarmsActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        try {
            am.setAlarmClock(new AlarmManager.AlarmClockInfo(at, show), pi);
        } catch (SecurityException e) {
            // Without the exact-alarm permission the fire may come a little late.
            am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pi);
        }
        scheduledFires(ctx).edit().putLong(String.valueOf(alarmId), at).apply();
        Map<String, Object> input = new HashMap<>();
        input.put(AlarmBackupWorker.KEY_ALARM_ID, alarmId);
        input.put(AlarmBackupWorker.KEY_ENTRY_ID, entryId);
        input.put(AlarmBackupWorker.KEY_AUDIO_PATH, path == null ? "" : path);
        input.put(AlarmBackupWorker.KEY_AUDIO_PATHS, paths == null ? new String[0] : paths.toArray(new String[0]));
        input.put(AlarmBackupWorker.KEY_RECURRING, recurring);
        input.put(AlarmBackupWorker.KEY_SNOOZE_COUNT, snoozeCount);
        input.put(AlarmBackupWorker.KEY_SNOOZE_MIN, snoozeMin);
        input.put(AlarmBackupWorker.KEY_PRIMARY_TRIGGER_MS, at);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AlarmBackupWorker.class);
        builder.setInputData(new Data(input));
        builder.setInitialDelay(Math.max(0L, at - System.currentTimeMillis()) + BACKUP_DELAY_MS, TimeUnit.MILLISECONDS);
        WorkManager.getInstance(ctx).enqueueUniqueWork(AlarmBackupWorker.Companion.uniqueNameFor(alarmId),
                ExistingWorkPolicy.REPLACE, builder.build());
    }

    /** The fire intent for an alarm id; only the request code and action tell two of them apart. */
    public static PendingIntent buildAlarmPendingIntent(Context ctx, int requestCode, int alarmId, int entryId,
            String path, List<String> paths, boolean recurring, int snoozeCount, int snoozeMin) {
        Intent intent = new Intent(ctx, AlarmReceiver.class).setAction(ACTION_FIRE)
                .putExtra("alarm_id", alarmId)
                .putExtra("entry_id", entryId)
                .putExtra("audio_path", path == null ? "" : path)
                .putExtra("recurring", recurring)
                .putExtra("snooze_count", snoozeCount)
                .putExtra("snooze_min", snoozeMin);
        if (paths != null && !paths.isEmpty()) intent.putExtra("audio_paths", paths.toArray(new String[0]));
        return PendingIntent.getBroadcast(ctx, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    static void cancelAlarm(Context ctx, int alarmId) {
        PendingIntent pi = buildAlarmPendingIntent(ctx, alarmId, alarmId, 0, "", Collections.emptyList(), false, 0, 10);
        ((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).cancel(pi);
        pi.cancel();
        PendingIntent prefetch = prefetchIntent(ctx, alarmId);
        ((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).cancel(prefetch);
        prefetch.cancel();
        cancelBackupAlarm(ctx, alarmId);
        scheduledFires(ctx).edit().remove(String.valueOf(alarmId)).apply();
    }

    public static void cancelBackupAlarm(Context ctx, int alarmId) {
        WorkManager.getInstance(ctx).cancelUniqueWork(AlarmBackupWorker.Companion.uniqueNameFor(alarmId));
    }

    public static void dismissNotification(Context ctx, int alarmId) {
        ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(alarmId + 100_000);
    }

    private static android.content.SharedPreferences scheduledFires(Context ctx) {
        return ctx.createDeviceProtectedStorageContext().getSharedPreferences("ai_alarm_scheduled_fires", 0);
    }

    // ── snooze sets ────────────────────────────────────────────────────

    /** The key of a snooze set: the entry id, or for a fire without entry a hash of its audio. */
    public static String snoozeKey(int entryId, Context ctx, String path, List<String> paths) {
        return entryId > 0 ? String.valueOf(entryId) : "a" + Math.abs((path + "|" + paths).hashCode() % 1_000_000);
    }

    static int snoozeAlarmId(String setKey) {
        int n;
        try {
            n = Integer.parseInt(setKey.startsWith("a") ? setKey.substring(1) : setKey);
        } catch (NumberFormatException e) {
            n = Math.abs(setKey.hashCode() % 1_000_000);
        }
        return SNOOZE_ID_BASE + n % 1_000_000;
    }

    public static void fireSnooze(Context ctx, String setKey, long until, int entryId, String path, List<String> paths,
            int snoozeCount, int snoozeMin) {
        fire(ctx, snoozeAlarmId(setKey), until, entryId, path, paths, false, snoozeCount, snoozeMin);
    }

    public static void cancelSnoozeSet(Context ctx, String setKey) {
        cancelAlarm(ctx, snoozeAlarmId(setKey));
        AlarmDatabaseHolder.removeSnooze(ctx, setKey);
    }

    /** Cancels every snooze set coming from the entry (or whose alarm id is the given id). */
    public static void cancelSnoozesForEntry(Context ctx, int id) {
        for (SnoozeRecord r : AlarmDatabaseHolder.listSnoozeEntries(ctx)) {
            if (r.fromEntryId == id || r.setKey.equals(String.valueOf(id)) || snoozeAlarmId(r.setKey) == id) {
                cancelSnoozeSet(ctx, r.setKey);
            }
        }
    }
}
