// Stand-in for androidx.work.impl.Schedulers: this WorkManager starts work itself when it is enqueued, so there is
// nothing to hand to schedulers.
package work;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class AlarmScheduler {
    public static void schedule(Object configuration, WorkDatabase workDatabase, List<Object> schedulers) {
    }
}
