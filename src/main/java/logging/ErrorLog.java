/*
 * Static helpers that join strings by concatenation and log a DiagLog warning with the prefix and
 * message joined.
 */
package logging;

import app.alarm.ui2.DiagLog;

/** Outlined log and string helpers. */
public class ErrorLog {
    public static void log(String prefix, String msg, String tag, Throwable t) {
        DiagLog.warn(tag, prefix + msg, t);
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String keyFor(String prefix, long id) {
        return prefix + id;
    }

    /**
     * The caller's builder is changed as well as read: a builder holding "[" with 5 and ']' gives
     * "[5]".
     */
    public static String closeWith(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** True for the finished work states 3..5 (succeeded, failed, cancelled). */
    public static boolean isSettled(int state) {
        return state >= 3 && state <= 5;
    }
}
