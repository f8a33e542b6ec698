/*
 * Turns an alarm-prefetch broadcast into one expedited AlarmPrefetchWorker job. The entry id from
 * the intent becomes the job's input data, the request is given constraints built from a network
 * config and an empty trigger set, and the job is enqueued as unique work under a per-alarm name,
 * so broadcasts for the same alarm share one work slot.
 */
package com.galradex.aialarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import collections.CollectionJoiner;

import app.alarm.ui2.DiagLog;

import data.InputDataBuilder;

import java.util.LinkedHashSet;
import java.util.Set;

import network.PoolRotationConfig;

import runtime.PreviewCompletionListener;

import scheduling.WorkManagerProvider;

import app.magic.util.OneTimeWorkBuilder;
import work.WorkConstraints;
import app.magic.util.WorkInputData;
import app.magic.util.WorkRequestBase;
import app.magic.util.WorkRequestSpec;

/**
 * Enqueues a one-off WorkManager job that warms the audio of the alarm named
 * by the {@code entry_id} extra. A missing or non-positive id is logged and
 * ignored.
 */
public final class AlarmPrefetchReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // Sets up the diagnostic log from the application context before the first log call below.
        DiagLog.init(ctx.getApplicationContext());
        int entryId = intent.getIntExtra("entry_id", 0);
        DiagLog.info("AlarmPrefetchReceiver",
            "onReceive entry=" + entryId + " wallClock=" + System.currentTimeMillis());
        // A missing extra reads as 0, so it stops here just like a negative id and nothing is
        // enqueued.
        if (entryId <= 0) return;

        WorkRequestBase __wb = new OneTimeWorkBuilder(AlarmPrefetchWorker.class);
        InputDataBuilder dataBuilder = new InputDataBuilder(1);
        // This builder takes the value before the key; the key must match the "entry_id" that
        // AlarmPrefetchWorker reads back with getInt.
        dataBuilder.put(Integer.valueOf(entryId), "entry_id");
        WorkInputData data = dataBuilder.build();
        __wb.workSpec.input = data;
        // Run the job expedited.
        PreviewCompletionListener workSpec = __wb.workSpec;
        workSpec.expedited = true;
        workSpec.outOfQuotaPolicy = 1;
        LinkedHashSet triggerSet = new LinkedHashSet<>();
        PoolRotationConfig networkRequest = new PoolRotationConfig(null);
        Set triggers = CollectionJoiner.toSet(triggerSet);
        OneTimeWorkBuilder request = (OneTimeWorkBuilder) __wb
                .setConstraints(new WorkConstraints(networkRequest, 2, false, false, false, false, -1L, -1L, triggers));
        // The work name is "prefetch_" plus the id, for example prefetch_42 for entry 42, so each
        // alarm gets its own unique-work slot.
        WorkRequestSpec spec = (WorkRequestSpec) request.build();

        // Unique work name keyed by entry id.
        WorkManagerProvider.getInstance(ctx).enqueueUniqueWork(
            "prefetch_" + entryId,
            1,
            spec
        );
    }
}
