package app.util;

import logging.ErrorLog;

/** R8-outlined helpers under another name: the same as Format, plus the prefixed warning log. */
public class Outlines extends app.alarm.async.Format {
    public static void logWarning(String prefix, String msg, String tag, Throwable t) {
        ErrorLog.log(prefix, msg, tag, t);
    }
}
