/*
 * WorkManager job that fetches the missing library clips for one alarm, chosen by the local_id
 * input, and retries when the download reports it is incomplete or throws.
 */
package com.galradex.aialarm;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.DiagLog;

/** Downloads the library clips a library entry (input local_id) still lacks; retries on failure. */
public final class LibraryEnsureWorker extends Worker {
    public LibraryEnsureWorker(Context ctx, WorkerParameters params) {
        super(ctx, params);
    }

    @Override
    public Result doWork() {
        Context ctx = getApplicationContext();
        AlarmEntry entry = AlarmSyncManager.findAlarm(ctx, getInputData().getInt("local_id", 0));
        // Archived entries and entries not in library mode need no clips. They finish as success
        // without touching the cache.
        if (entry == null || entry.archived || !"library".equals(entry.audioMode)) return Result.success();
        try {
            // A false result from ensureForAlarm is treated like an exception and leads to a
            // retry.
            return AudioCacheUtils.ensureForAlarm(ctx, entry) ? Result.success() : Result.retry();
        } catch (Throwable t) {
            DiagLog.warn("LibraryEnsureWorker", "ensure " + entry.id + " failed: " + t.getMessage());
            return Result.retry();
        }
    }
}
