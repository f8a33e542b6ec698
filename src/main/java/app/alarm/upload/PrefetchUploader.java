/*
 * Builds a JSON body holding the event name, the pending count read from the queue, and the device
 * id, then posts it to the telemetry endpoint through ApiClient. Any throwable, including one
 * raised while building the body, is caught and logged, so a failed report never reaches the
 * caller.
 */
package app.alarm.upload;

import android.content.Context;
import android.util.Log;

import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.prefetch.PrefetchQueue;
import org.json.JSONObject;

/** Reports prefetch progress (tasks still queued) to the server after each processed task. */
public final class PrefetchUploader {
    private PrefetchUploader() {
    }

    public static void onTaskProcessed(Context ctx) {
        try {
            JSONObject body = new JSONObject().put("event", "prefetch_progress")
                    .put("pending", PrefetchQueue.INSTANCE.loadQueue(ctx).size())
                    .put("device_id", AudioCacheUtils.getOrCreateDeviceId(ctx));
            ApiClient.post(ctx, "telemetry", body);
        } catch (Throwable t) {
            Log.w("PrefetchUploader", "upload failed: " + t.getMessage());
        }
    }
}
