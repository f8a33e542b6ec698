/*
 * Enqueues one periodic WorkManager job for PoolPrefireWorker, under the unique name pool_prefire,
 * every 30 minutes with the shared work constraints.
 */
package pool;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.galradex.aialarm.PoolPrefireWorker;

import java.util.concurrent.TimeUnit;

import app.alarm.ui2.AlarmWorkScheduler;

/** Runs PoolPrefireWorker every 30 minutes (network needed), so clips are cached before fires. */
public final class PoolPrefireScheduler {
    private PoolPrefireScheduler() {
    }

    public static void schedule(Context ctx) {
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(PoolPrefireWorker.class, 30, TimeUnit.MINUTES);
        builder.setConstraints(AlarmWorkScheduler.CONSTRAINTS);
        // KEEP leaves an existing pool_prefire schedule untouched, so calling schedule on every
        // start does not restart the period.
        WorkManager.getInstance(ctx).enqueueUniquePeriodicWork("pool_prefire", ExistingPeriodicWorkPolicy.KEEP, builder.build());
    }
}
