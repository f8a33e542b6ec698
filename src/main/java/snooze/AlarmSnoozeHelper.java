/*
 * Handles two jobs. snooze reschedules a fire through AlarmScheduler and records it in the
 * database. recordFire and recordFinish append JSON events to a list in device-protected
 * preferences and enqueue a flush. takePending and putBack let the flush drain that list and
 * return the events it could not send. One lock guards every read-modify-write of the list, so
 * events added, drained and returned at the same time are not lost.
 */
package snooze;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.galradex.aialarm.TelemetryFlushWorker;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import app.alarm.ui2.AlarmScheduler;
import app.alarm.ui2.AlarmWorkScheduler;
import app.alarm.ui2.DiagLog;
import app.alarm.ui2.SnoozeRecord;
import data.AlarmDatabaseHolder;

/**
 * Snoozes a fire and keeps the fire telemetry: events wait in the device-protected
 * "ai_alarm_telemetry" ("pending_events_json") until TelemetryFlushWorker sends them.
 */
public final class AlarmSnoozeHelper {
    /**
     * The lock is static, so it covers callers within this process only.
     */
    private static final Object telemetryLock = new Object();

    private AlarmSnoozeHelper() {
    }

    /** Fires the same audio again in snoozeMin minutes, as snooze number snoozeCount + 1. */
    public static void snooze(Context ctx, String path, int alarmId, int snoozeCount, int snoozeMin, int entryId,
            List<String> variants) {
        String setKey = AlarmScheduler.snoozeKey(entryId, ctx, path, variants);
        // Example: a snoozeMin of 9 puts until 540000 ms after now; the long literal makes the
        // product a long, so it cannot overflow int.
        long until = System.currentTimeMillis() + snoozeMin * 60_000L;
        AlarmScheduler.cancelSnoozeSet(ctx, setKey);
        AlarmScheduler.fireSnooze(ctx, setKey, until, entryId, path, variants, snoozeCount + 1, snoozeMin);
        AlarmDatabaseHolder.putSnooze(ctx, new SnoozeRecord(setKey, until, entryId));
        DiagLog.info("AlarmSnooze", "snoozed set=" + setKey + " alarm=" + alarmId + " until=" + until
                + " count=" + (snoozeCount + 1));
    }

    public static void recordFire(Context ctx, Long alarmId, int entryId, String kind) {
        // A null alarmId is stored as JSON null, so the alarm_id key is always present.
        record(ctx, event("fire").put("alarm_id", alarmId == null ? JSONObject.NULL : alarmId)
                .put("entry_id", entryId).put("kind", kind));
    }

    /** Closes a fire: outcome confirmed, snoozed, dismissed, timeout or overlapped. */
    public static void recordFinish(Context ctx, int entryId, String outcome, int snoozeCount) {
        record(ctx, event("finish").put("entry_id", entryId).put("outcome", outcome).put("snooze_count", snoozeCount));
    }

    private static Event event(String type) {
        return new Event().put("type", type).put("at", System.currentTimeMillis());
    }

    private static void record(Context ctx, Event e) {
        synchronized (telemetryLock) {
            SharedPreferences prefs = telemetry(ctx);
            JSONArray pending;
            try {
                // Unreadable stored JSON is replaced by an empty list, which drops the old events
                // instead of failing the record.
                pending = new JSONArray(prefs.getString("pending_events_json", "[]"));
            } catch (Exception ex) {
                pending = new JSONArray();
            }
            pending.put(e.json);
            prefs.edit().putString("pending_events_json", pending.toString()).apply();
        }
        OneTimeWorkRequest.Builder flush = new OneTimeWorkRequest.Builder(TelemetryFlushWorker.class);
        flush.setConstraints(AlarmWorkScheduler.CONSTRAINTS);
        // KEEP leaves a flush that is already queued in place, so a burst of events schedules one
        // flush, which can drain them all.
        WorkManager.getInstance(ctx).enqueueUniqueWork("telemetry_flush", ExistingWorkPolicy.KEEP, flush.build());
    }

    /** Takes the pending events out of the store (the flush puts them back when sending fails). */
    public static JSONArray takePending(Context ctx) {
        synchronized (telemetryLock) {
            SharedPreferences prefs = telemetry(ctx);
            JSONArray out;
            try {
                out = new JSONArray(prefs.getString("pending_events_json", "[]"));
            } catch (Exception ex) {
                out = new JSONArray();
            }
            // apply writes to disk later but updates the in-memory preferences at once, so the
            // next read under the lock sees the removal.
            prefs.edit().remove("pending_events_json").apply();
            return out;
        }
    }

    public static void putBack(Context ctx, JSONArray events) {
        synchronized (telemetryLock) {
            // The nested synchronized block in takePending is allowed because Java monitors are
            // reentrant; events recorded in the meantime come first and the returned ones after
            // them.
            JSONArray merged = takePending(ctx);
            for (int i = 0; i < events.length(); i++) merged.put(events.opt(i));
            telemetry(ctx).edit().putString("pending_events_json", merged.toString()).apply();
        }
    }

    private static SharedPreferences telemetry(Context ctx) {
        // Device-protected storage can be read before the user unlocks the device after a reboot,
        // so fires at that time can still be recorded.
        return ctx.createDeviceProtectedStorageContext().getSharedPreferences("ai_alarm_telemetry", 0);
    }

    private static final class Event {
        JSONObject json = new JSONObject();

        /**
         * JSON errors, such as a non-finite number, are swallowed, and that key is simply left
         * out.
         */
        Event put(String key, Object value) {
            try {
                json.put(key, value);
            } catch (Exception ignored) {
            }
            return this;
        }
    }
}
