package diagnostics;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.DiagLog;

/** Sends the tail (last 256 KB) of the diagnostic log to the server (action diag_upload). */
public final class CrashUploader {
    private static final long MAX_BYTES = 256 * 1024;

    private CrashUploader() {
    }

    /** True when the server took the log; false when there is none or it was refused. */
    public static boolean upload(Context ctx) throws Exception {
        File log = DiagLog.logFile(ctx);
        if (!log.exists() || log.length() == 0) return false;
        byte[] tail;
        try (RandomAccessFile in = new RandomAccessFile(log, "r")) {
            long start = Math.max(0, in.length() - MAX_BYTES);
            tail = new byte[(int) (in.length() - start)];
            in.seek(start);
            in.readFully(tail);
        }
        JSONObject body = new JSONObject().put("device_id", AudioCacheUtils.getOrCreateDeviceId(ctx))
                .put("log", new String(tail, StandardCharsets.UTF_8));
        return ApiClient.post(ctx, "diag_upload", body).optBoolean("ok");
    }
}
