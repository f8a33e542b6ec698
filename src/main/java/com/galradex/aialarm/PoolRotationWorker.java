/*
 * Asks the server to rotate the first slot of one alarm entry's voice library, then downloads the
 * variant it returns into the local audio cache. The entry comes from the "entry_id" input. The
 * worker returns success early when the id is not positive, the entry is gone, the entry is not in
 * "library" mode, the user is signed out, or any of persona, goal or language is blank. A negative
 * server answer, a malformed response or a caught exception is logged and still ends as a success
 * result, so WorkManager is never asked to retry.
 */
package com.galradex.aialarm;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import api.ApiClient;

import app.alarm.audio.AudioCacheUtils;

import failures.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.DiagLog;

import text.StringUtils2;

import kotlin.coroutines.Continuation;
import work.Success;

public final class PoolRotationWorker extends CoroutineWorker {

    public PoolRotationWorker(Context ctx, WorkerParameters params) {
        super(ctx, params);
    }

    @Override
    public final Object doWork(Continuation continuation) {
        // A missing key yields the default 0, which the guard on the next line treats as "nothing
        // to do".
        int entryId = getInputData().getInt("entry_id", 0);
        if (entryId <= 0) return new Success();
        Context appContext = getApplicationContext();
        AlarmEntry entry = AlarmSyncManager.findAlarm(appContext, entryId);
        if (entry == null) {
            Object logLock = DiagLog.lock;
            DiagLog.info("PoolRotationWorker", "doWork: entry " + entryId + " gone — no-op");
            return new Success();
        }
        // Intrinsics.areEqual is null-safe, so a null audioMode is also treated as legacy and
        // skipped.
        if (!Intrinsics.areEqual(entry.audioMode, "library")) {
            Object logLock = DiagLog.lock;
            DiagLog.info("PoolRotationWorker", "doWork: entry " + entryId + " is legacy mode — skip rotation");
            return new Success();
        }
        Context authContext = getApplicationContext();
        if (AudioCacheUtils.isLoggedOut(authContext)) {
            Object logLock = DiagLog.lock;
            DiagLog.info("PoolRotationWorker", "doWork: entry " + entryId + " — signed-out, skipping rotation");
            return new Success();
        }
        // The three combo fields are checked in turn, and the request needs all of them; a blank
        // value at any level falls through to the "missing combo fields" warning at the end of the
        // method.
        String persona = entry.personaSlug;
        if (!StringUtils2.isBlank(persona)) {
            String goal = entry.goalId;
            if (!StringUtils2.isBlank(goal)) {
                String language = entry.languageCode;
                if (!StringUtils2.isBlank(language)) {
                    Object result;
                    try {
                        // Building the body and the network call both sit inside the try, so an
                        // exception from either becomes a failure value instead of escaping
                        // doWork.
                        JSONObject body = new JSONObject().put("persona", persona).put("goal", goal).put("language", language);
                        Context requestContext = getApplicationContext();
                        JSONObject response = ApiClient.post(requestContext, "library_rotate_slot0", body);
                        // A response with ok=false is not an error here: the "queued" flag is only
                        // logged and the worker succeeds, leaving rotation to a later fire.
                        if (!response.optBoolean("ok", false)) {
                            boolean queued = response.optBoolean("queued", false);
                            Object logLock = DiagLog.lock;
                            DiagLog.info("PoolRotationWorker",
                                    "doWork: entry " + entryId + " — rotate ok=false queued=" + queued
                                    + " (will try next fire)");
                            result = new Success();
                        } else {
                            int variantId = response.optInt("variant_id", 0);
                            String audioUrl = response.optString("audio_url", "");
                            // Both fields must be present: the fallbacks 0 and "" make a missing
                            // variant_id or audio_url fail this check and take the
                            // malformed-response branch.
                            if (variantId > 0 && audioUrl.length() != 0) {
                                Context downloadContext = getApplicationContext();
                                // The download result is only written to the log; the worker
                                // returns success whether or not the file arrived.
                                boolean downloaded = AudioCacheUtils.downloadVariant(downloadContext, entry.personaSlug,
                                        entry.goalId, 1, entry.languageCode, variantId, audioUrl);
                                Object logLock = DiagLog.lock;
                                DiagLog.info("PoolRotationWorker",
                                        "doWork: entry=" + entryId + " rotated to variant=" + variantId + " downloaded="
                                        + downloaded);
                                result = new Success();
                            } else {
                                Object logLock = DiagLog.lock;
                                DiagLog.warn("PoolRotationWorker", "doWork: entry " + entryId + " — malformed rotate response",
                                        null);
                                result = new Success();
                            }
                        }
                    } catch (Throwable e) {
                        result = ErrorReporter.failure(e);
                    }
                    // ListenableWorker.Result shadows the simple name, so the package is spelled out
                    Throwable error = outcome.Result.exceptionOrNull(result);
                    if (error != null) {
                        Object logLock = DiagLog.lock;
                        DiagLog.warn("PoolRotationWorker", "doWork: entry " + entryId + " rotation threw — " + error.getMessage(),
                                error);
                        // The caught failure is replaced with success, so an exception is logged
                        // but never turns into a WorkManager failure or retry.
                        result = new Success();
                    }
                    return result;
                }
            }
        }
        Object logLock = DiagLog.lock;
        DiagLog.warn("PoolRotationWorker", "doWork: entry " + entryId + " missing combo fields — skipping", null);
        return new Success();
    }
}
