/*
 * Starts PrefireGuardService as a foreground service whenever this receiver gets a broadcast,
 * after initialising the diagnostic log with the application context. A failed start is recorded
 * in the error log instead of crashing the receiver.
 */
package com.galradex.aialarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import failures.ErrorReporter;

import logging.ErrorLog;

import outcome.Result;

import app.alarm.ui2.DiagLog;

public final class PrefireGuardReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context ctx, Intent intent) {
        Object logLock = DiagLog.lock;
        Context appContext = ctx.getApplicationContext();
        DiagLog.init(appContext);
        DiagLog.info("PrefireGuard", "guard fired — starting scan service");
        Intent serviceIntent = new Intent(ctx, PrefireGuardService.class);
        Object result;
        try {
            // startForegroundService can throw, for example when the platform refuses a foreground
            // start. Any throwable is captured as a failure value and checked below instead of
            // propagating out of onReceive.
            result = ctx.startForegroundService(serviceIntent);
        } catch (Throwable th) {
            result = ErrorReporter.failure(th);
        }
        Throwable error = Result.exceptionOrNull(result);
        if (error != null) {
            Object diagLock = DiagLog.lock;
            ErrorLog.log("startForegroundService failed: ", error.getMessage(), "PrefireGuard", null);
        }
    }
}
