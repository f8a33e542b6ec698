package app.log;

/** Outlined log helper: see logging.ErrorLog. */
public final class LogHelper extends logging.ErrorLog {
}
