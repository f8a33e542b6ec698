/*
 * WorkManager job that uploads one stored alarm, chosen by the local_id input, to the server, and
 * asks WorkManager to retry when the upload throws.
 */
package com.galradex.aialarm;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.DiagLog;

/** Sends one entry (input local_id) to the server; signed-out users keep their alarms local. */
public final class AlarmSyncWorker extends Worker {
    public AlarmSyncWorker(Context ctx, WorkerParameters params) {
        super(ctx, params);
    }

    @Override
    public Result doWork() {
        Context ctx = getApplicationContext();
        AlarmEntry entry = AlarmSyncManager.findAlarm(ctx, getInputData().getInt("local_id", 0));
        // When local_id is absent the lookup uses 0. A missing entry or a signed-out user returns
        // success, so no retry is scheduled.
        if (entry == null || !AlarmSyncManager.isSignedIn(ctx)) return Result.success();
        try {
            AlarmSyncManager.upsertRemote(ctx, entry);
            return Result.success();
        } catch (Throwable t) {
            DiagLog.warn("AlarmSyncWorker", "upsert " + entry.id + " failed: " + t.getMessage());
            return Result.retry();
        }
    }
}
