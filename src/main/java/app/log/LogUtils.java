package app.log;

/** Outlined log helper: see logging.ErrorLog. */
public final class LogUtils extends logging.ErrorLog {
}
