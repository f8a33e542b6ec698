package com.galradex.aialarm;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmSyncManager;

/** Once a day, moves each live library alarm on to its next cached clip, so the wake-up varies. */
public final class FreeDailyRotationWorker extends Worker {
    public FreeDailyRotationWorker(Context ctx, WorkerParameters params) {
        super(ctx, params);
    }

    @Override
    public Result doWork() {
        Context ctx = getApplicationContext();
        for (AlarmEntry e : AlarmSyncManager.loadAlarms(ctx)) {
            if (!e.archived && "library".equals(e.audioMode)) AudioCacheUtils.rotateVariantHead(ctx, e.id);
        }
        return Result.success();
    }
}
