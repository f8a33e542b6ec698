package pool;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.galradex.aialarm.PoolPrefireWorker;

import java.util.concurrent.TimeUnit;

import app.alarm.ui2.AlarmWorkScheduler;

/** Runs PoolPrefireWorker every 30 minutes (network needed), so clips are cached before fires. */
public final class PoolPrefireScheduler {
    private PoolPrefireScheduler() {
    }

    public static void schedule(Context ctx) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PoolPrefireWorker.class);
        builder.setConstraints(AlarmWorkScheduler.CONSTRAINTS);
        builder.c.intervalDuration = TimeUnit.MINUTES.toMillis(30);
        WorkManager.getInstance(ctx).enqueueUniquePeriodicWork("pool_prefire", builder.build());
    }
}
