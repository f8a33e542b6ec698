package com.galradex.aialarm;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.DiagLog;

import work.WorkRetry;
import work.WorkSuccess;
import kotlin.coroutines.Continuation;
/**
 * Removes an alarm on the server, identified by the {@code server_id} input
 * (the destructive counterpart to {@link AlarmArchiveWorker}). A failed
 * delete asks WorkManager to retry.
 */
public final class AlarmDeleteWorker extends CoroutineWorker {

    public AlarmDeleteWorker(Context ctx, WorkerParameters params) {
        super(ctx, params);
    }

    /**
     * Same outcome rules as the archive worker: a non-positive id means success, while false or a
     * throw means retry. Repeated runs must tolerate an alarm already deleted.
     */
    @Override
    public Object a(Continuation continuation) {
        long serverId = getInputData().c("server_id");
        if (serverId <= 0L) {
            // No server id — nothing to delete remotely.
            return new WorkSuccess();
        }
        try {
            Context ctx = getApplicationContext();
            if (AlarmSyncManager.deleteRemote(ctx, serverId)) {
                return new WorkSuccess();
            }
            // Delete failed — back off + retry.
            return new WorkRetry();
        } catch (Throwable t) {
            // The id is logged so retry loops for one alarm can be traced.
            DiagLog.warn("AlarmDeleteWorker",
                "doWork: threw for serverId=" + serverId, t);
            return new WorkRetry();
        }
    }
}
