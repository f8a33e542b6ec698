/*
 * Takes the pending telemetry events and posts them with the device id to the "telemetry"
 * endpoint. It asks WorkManager to retry when the post does not succeed. An empty queue ends as
 * success without a request.
 */
package com.galradex.aialarm;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import snooze.AlarmSnoozeHelper;

/** Sends the pending fire telemetry (action telemetry); unsent events go back for the retry. */
public final class TelemetryFlushWorker extends Worker {
    public TelemetryFlushWorker(Context ctx, WorkerParameters params) {
        super(ctx, params);
    }

    @Override
    public Result doWork() {
        Context ctx = getApplicationContext();
        JSONArray events = AlarmSnoozeHelper.takePending(ctx);
        if (events.length() == 0) return Result.success();
        try {
            JSONObject body = new JSONObject().put("device_id", AudioCacheUtils.getOrCreateDeviceId(ctx)).put("events", events);
            // An exception or a reply without a true "ok" falls through to the put-back, so the
            // taken events are restored for the retry rather than lost.
            if (ApiClient.post(ctx, "telemetry", body).optBoolean("ok")) return Result.success();
        } catch (Throwable ignored) {
        }
        AlarmSnoozeHelper.putBack(ctx, events);
        return Result.retry();
    }
}
