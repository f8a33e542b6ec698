package app.alarm.logging;

/** Outlined log helper: see logging.ErrorLog. */
public final class LogFormat extends logging.ErrorLog {
}
