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
 * Archives an alarm on the server, identified by the {@code server_id} input.
 * Runs off the alarm-fire path; a failed archive asks WorkManager to retry.
 */
public final class AlarmArchiveWorker extends CoroutineWorker {

    public AlarmArchiveWorker(Context ctx, WorkerParameters params) {
        super(ctx, params);
    }

    /**
     * Both a false result and a throw return retry, so a transient server failure is retried
     * rather than dropped. Only a non-positive id ends without a server call.
     */
    @Override
    public Object a(Continuation continuation) {
        long serverId = getInputData().c("server_id");
        if (serverId <= 0L) {
            // Nothing to archive — not an error worth retrying.
            return new WorkSuccess();
        }
        try {
            Context ctx = getApplicationContext();
            if (AlarmSyncManager.archiveRemote(ctx, serverId)) {
                return new WorkSuccess();
            }
            // Archive failed — ask WorkManager to back off + retry.
            return new WorkRetry();
        } catch (Throwable t) {
            // The id is logged so repeated retries for the same alarm can be matched up.
            DiagLog.warn("AlarmArchiveWorker",
                "doWork: threw for serverId=" + serverId, t);
            return new WorkRetry();
        }
    }
}
