/*
 * Turns a saved library-mode alarm into one prefetch session. Each library level becomes a task
 * under a fresh session id, and the whole batch is pushed before the worker is started.
 * onTripleChange repeats this only when the persona, goal or language differs between the old
 * entry and the saved one.
 */
package app.prefetch;

import android.content.Context;

import app.alarm.prefetch.PrefetchQueue;
import app.alarm.prefetch.PrefetchTask;
import app.alarm.prefetch.PrefetchWorker;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.LibraryLevel;

import java.util.ArrayList;
import java.util.Objects;

/** Feeds the prefetch queue when a library alarm is saved or its persona, goal or language changes. */
public final class PrefetchHooks {
    private PrefetchHooks() {
    }

    public static void onSave(Context ctx, AlarmEntry entry) {
        if (!"library".equals(entry.audioMode)) return;
        long session = PrefetchQueue.INSTANCE.nextSessionId(ctx);
        ArrayList<PrefetchTask> tasks = new ArrayList<>();
        // The position is the task's index in the list, so the first level gets 0 and the second
        // gets 1.
        for (Object o : entry.libraryLevels) tasks.add(task(entry, ((LibraryLevel) o).level, tasks.size(), session));
        // An entry with no levels still prefetches level 1, at position 0.
        if (tasks.isEmpty()) tasks.add(task(entry, 1, 0, session));
        PrefetchQueue.INSTANCE.pushSession(ctx, tasks);
        PrefetchWorker.INSTANCE.start(ctx);
    }

    public static void onTripleChange(Context ctx, AlarmEntry old, AlarmEntry saved, Object prefetchContext) {
        if (!Objects.equals(old.personaSlug, saved.personaSlug) || !Objects.equals(old.goalId, saved.goalId)
                || !Objects.equals(old.languageCode, saved.languageCode)) {
            onSave(ctx, saved);
        }
    }

    private static PrefetchTask task(AlarmEntry e, int level, int position, long session) {
        // A null or empty goal falls back to "wake".
        String goal = e.goalId == null || e.goalId.isEmpty() ? "wake" : e.goalId;
        return new PrefetchTask(e.id, e.personaSlug, goal, e.languageCode, level, position, session);
    }
}
