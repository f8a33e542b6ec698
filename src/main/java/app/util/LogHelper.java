package app.util;

/** Outlined log helper: see logging.ErrorLog. */
public final class LogHelper extends logging.ErrorLog {
}
