/*
 * Sends each info, warn or error line to logcat at the matching priority, then through write to
 * one file in the app's internal storage. The file part stays off until init stores a context, and
 * every writer takes one shared lock, so each line is sized, opened and appended as a unit.
 */
package app.alarm.ui2;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** App diagnostics log: every line goes to logcat and, once init ran, to files/diag/diag.log. */
public final class DiagLog {
    public static final DiagLog INSTANCE = new DiagLog();
    /**
     * Guards the size check, open and append in write for all callers of this class.
     */
    public static final Object lock = new Object();
    public static Context appContext;

    private DiagLog() {
    }

    public static void init(Context context) {
        if (appContext == null && context != null) {
            // Only the first non-null context counts, and its application context is kept when
            // there is one; later calls change nothing.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static File logFile(Context context) {
        File dir = new File(context.getFilesDir(), "diag");
        dir.mkdirs();
        return new File(dir, "diag.log");
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
        write("I", tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
        write("W", tag, msg, t);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
        write("E", tag, msg, t);
    }

    private static void write(String level, String tag, String msg, Throwable t) {
        // Read once, so the null check and the file lookup see the same context; before init a
        // line reaches logcat only.
        Context context = appContext;
        if (context == null) {
            return;
        }
        synchronized (lock) {
            File file = logFile(context);
            // The log restarts once it passes 1 MB.
            try (FileWriter out = new FileWriter(file, file.length() < 1_000_000L)) {
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
                // Level W, tag Sync and message retry give "<time> W/Sync: retry"; a throwable
                // adds " | " and its stack trace, and a null one adds nothing.
                out.write(time + " " + level + "/" + tag + ": " + msg + (t != null ? " | " + Log.getStackTraceString(t) : "") + "\n");
            } catch (Throwable ignored) {
            }
        }
    }
}
