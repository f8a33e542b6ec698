// Stand-in for androidx.work.PeriodicWorkRequest.Builder: builds the first commit's periodic request (EnqueuedWork).
package work;

import androidx.work.ListenableWorker;
import androidx.work.WorkRequest;

import app.magic.util.EnqueuedWork;

import java.util.LinkedHashSet;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PeriodicWorkBuilder extends WorkRequest.Builder {
    public PeriodicWorkBuilder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit unit) {
        super(new model.WorkSpec(workerClass.getName()));
        c.intervalDuration = unit.toMillis(repeatInterval);
    }

    @Override
    public EnqueuedWork build() {
        return new EnqueuedWork(UUID.randomUUID(), c, new LinkedHashSet());
    }
}
