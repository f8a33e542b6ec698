/*
 * Wraps the previous uncaught-exception handler. On a crash it logs the thread and throwable, sets
 * a pending_upload flag in a crash-marker preference file, and then hands the crash to the wrapped
 * handler. Each step catches its own errors, so a failing log or write never stops the chain.
 */
package app.alarm.ui2;

import app.alarm.error.ErrorReporter;

import android.content.Context;

import kotlin.Result;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    /**
     * May be null, in which case nothing runs after the marker is written.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Object createDeviceProtectedStorageContext;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        Object diagLog = DiagLog.INSTANCE;
        try {
            DiagLog.error("UncaughtException", "thread=" + thread.getName(), throwable);
        } catch (Throwable logError) {
            ErrorReporter.report(logError);
        }

        try {
            Context context = DiagLog.appContext;
            if (context != null) {
                try {
                    // Device-protected storage is readable before the user unlocks the device. If
                    // that context cannot be made, the plain app context is used.
                    createDeviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
                } catch (Throwable contextError) {
                    createDeviceProtectedStorageContext = ErrorReporter.report(contextError);
                }
                if (createDeviceProtectedStorageContext instanceof Result.Failure) {
                    createDeviceProtectedStorageContext = null;
                }
                Context context2 = (Context) createDeviceProtectedStorageContext;
                if (context2 == null) {
                    context2 = context;
                }

                // commit writes synchronously, so the flag reaches disk before the process dies,
                // whereas apply would only queue the write.
                context2.getSharedPreferences("ai_alarm_crash_marker", 0).edit().putBoolean("pending_upload", true).commit();
            }
        } catch (Throwable prefsError) {
            ErrorReporter.report(prefsError);
        }
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
