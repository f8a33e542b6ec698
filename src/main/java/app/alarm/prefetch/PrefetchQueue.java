/*
 * Persists a list of PrefetchTask records as a JSON array string in SharedPreferences, and hands
 * out increasing session ids. Every change loads the full list, rebuilds it and saves it back.
 * Each public instance method is synchronized, so one load-change-save sequence does not
 * interleave with another through the same object. pushSession merges in new tasks and drops
 * duplicates by key, removeTask drops tasks by key, and hasPending only checks the parsed list for
 * emptiness.
 */
package app.alarm.prefetch;

import U5.l;
import U5.n_2;
import U5.v_2;

import android.content.Context;
import android.content.SharedPreferences;

import i6.h;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.alarm.ui2.DiagLog;

/**
 * Queue of [[PrefetchTask]] entries, stored as JSON in the SharedPreferences
 * key `prefetch_queue_v1`.
 */
public final class PrefetchQueue {

    public static final PrefetchQueue INSTANCE = new PrefetchQueue();

    /**
     * Process-wide counter. A value of 0 means it has not yet been seeded, so the first
     * nextSessionId call reads the saved value.
     */
    public static final java.util.concurrent.atomic.AtomicLong sessionCounter =
            new java.util.concurrent.atomic.AtomicLong(0L);

    public final synchronized long nextSessionId(Context ctx) {
        h.e(ctx, "ctx");
        java.util.concurrent.atomic.AtomicLong counter = sessionCounter;
        // On first use, the counter resumes from the last persisted id, or from the current
        // wall-clock millis if none was ever saved. Example: a saved 41 returns 42, and 42 is
        // written back.
        if (counter.get() == 0L) {
            SharedPreferences prefs = ctx.getSharedPreferences("ai_alarm_prefs", 0);
            counter.set(prefs.getLong("prefetch_session_counter", System.currentTimeMillis()));
        }
        long next = counter.incrementAndGet();
        SharedPreferences prefs = ctx.getSharedPreferences("ai_alarm_prefs", 0);
        prefs.edit().putLong("prefetch_session_counter", next).apply();
        return next;
    }

    public final synchronized void pushSession(Context ctx, ArrayList tasks) {
        h.e(ctx, "ctx");
        // Empty input returns without reading or writing storage.
        if (tasks.isEmpty()) return;

        List existingList = loadQueue(ctx);
        ArrayList keysAcc = new ArrayList(n_2.o0(existingList));
        Iterator iterator = existingList.iterator();

        while(iterator.hasNext()) {
            PrefetchTask task = (PrefetchTask)iterator.next();
            keysAcc.add(task.key());
        }

        // Keys of the tasks already queued. Since sessionId is not part of a key, the same task
        // from a new session counts as already queued and keeps its old session id.
        Set existingKeys = l.Q0(keysAcc);
        HashSet seen = new HashSet();
        ArrayList distinctNew = new ArrayList();
        iterator = tasks.iterator();

        Object x;
        PrefetchTask it;
        // Keeps only the first occurrence of each key within the incoming list.
        while(iterator.hasNext()) {
            x = iterator.next();
            it = (PrefetchTask)x;
            if (seen.add(it.key())) {
                distinctNew.add(x);
            }
        }

        List existing = existingList;
        ArrayList unique = new ArrayList();
        iterator = distinctNew.iterator();

        // Example: incoming keys A, A, B with B already queued give distinctNew A, B and unique A
        // only.
        while(iterator.hasNext()) {
            x = iterator.next();
            it = (PrefetchTask)x;
            if (!existingKeys.contains(it.key())) {
                unique.add(x);
            }
        }

        // Nothing is saved when every task is a duplicate, so the stored queue stays unchanged.
        if (unique.isEmpty()) {
             DiagLog.info("PrefetchQueue", "pushSession: all " + tasks.size() + " task(s) already queued");
            return;
        } else {
            // first new task, then first queued task, then the rest of each
            ArrayList merged = new ArrayList();
            merged.add(l.w0(unique));
            if (!existing.isEmpty()) {
                merged.add(l.w0(existing));
            }

            merged.addAll(l.t0(unique));
            if (!existing.isEmpty()) {
                merged.addAll(l.t0(existing));
            }

            saveQueue(ctx, merged);
             DiagLog.info("PrefetchQueue", "pushSession: added " + unique.size() + " task(s), queue now " + merged.size());
        }
    }


    public final synchronized List loadQueue(Context ctx) {
        h.e(ctx, "ctx");
        SharedPreferences prefs = ctx.getSharedPreferences("ai_alarm_prefs", 0);
        // A missing key reads as an empty array.
        String raw = prefs.getString("prefetch_queue_v1", "[]");
        String body = raw != null ? raw : "[]";

        List queue;
        try {
            JSONArray arr = new JSONArray(body);
            int length = arr.length();
            List<PrefetchTask> parsed = new ArrayList<>(length);

            for (int i = 0; i < length; i++) {
                JSONObject o = arr.getJSONObject(i);

                // Absent fields fall back to defaults: alarm id 0, level 1, position 1 and session
                // id 0. Absent strings read as empty.
                int alarmId = o.optInt("alarm_id", 0);
                String personaSlug = o.optString("persona");
                String goalSlug = o.optString("goal");
                String language = o.optString("language");
                int level = o.optInt("level", 1);
                int position = o.optInt("position", 1);
                long sessionId = o.optLong("session_id", 0);

                parsed.add(new PrefetchTask(
                        alarmId,
                        personaSlug,
                        goalSlug,
                        language,
                        level,
                        position,
                        sessionId
                ));
            }
            queue = parsed;
        } catch (Throwable failure) {
             // Any failure, such as malformed JSON or a non-object element, logs a warning and
             // yields v_2.p. The stored string is not rewritten here; the next save overwrites it.
             DiagLog.warn("PrefetchQueue", "snapshot parse failed: " + failure.getMessage() + "; resetting", null);
            queue = (List) v_2.p;
        }

        return queue;
    }

    /**
     * Writes all seven fields under the keys loadQueue reads, so a task round-trips intact. It
     * takes no lock itself; pushSession and removeTask call it while holding the lock of the
     * instance they run on.
     */
    public static void saveQueue(Context context, ArrayList tasks) {
        try {
            JSONArray arr = new JSONArray();
            Iterator iterator = tasks.iterator();

            while(iterator.hasNext()) {
                PrefetchTask task = (PrefetchTask)iterator.next();
                JSONObject o = new JSONObject();
                o.put("alarm_id", task.alarmId);
                o.put("persona", task.personaSlug);
                o.put("goal", task.goalSlug);
                o.put("language", task.language);
                o.put("level", task.level);
                o.put("position", task.position);
                o.put("session_id", task.sessionId);
                arr.put(o);
            }

            h.e(context, "ctx");
            SharedPreferences prefs = context.getSharedPreferences("ai_alarm_prefs", 0);
            h.d(prefs, "getSharedPreferences(...)");
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following loadQueue already sees the new list.
            prefs.edit().putString("prefetch_queue_v1", arr.toString()).apply();
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException are rethrown unchanged without being
            // declared.
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Parses the whole stored list on every call.
     */
    public final synchronized boolean hasPending(Context ctx) {
        return !loadQueue(ctx).isEmpty();
    }

    /**
     * Drops every queued entry that shares this task's key, whatever its session id. It saves even
     * when nothing matched.
     */
    public final synchronized void removeTask(Context ctx, PrefetchTask task) {
        String k = task.key();
        List remaining = loadQueue(ctx);
        ArrayList filtered = new ArrayList();
        Iterator iterator = remaining.iterator();

        while(iterator.hasNext()) {
            PrefetchTask r = (PrefetchTask)iterator.next();
            if (!h.a(r.key(), k)) {
                filtered.add(r);
            }
        }

        saveQueue(ctx, filtered);
    }

    /**
     * The cast to the inferred type lets a checked exception escape undeclared. The return type
     * only exists so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
