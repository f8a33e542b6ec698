package app.alarm.diagnostics;

import android.app.Activity;

import app.alarm.ui2.CrashReportHandler;
import app.alarm.ui2.DiagLog;

/** Installs the crash marker handler in front of the current uncaught-exception handler, once. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void installHandler(Activity activity) {
        DiagLog.init(activity);
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof CrashReportHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(current));
        }
    }
}
