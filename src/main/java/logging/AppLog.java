package logging;

/** Outlined log helper: see logging.ErrorLog. */
public final class AppLog extends logging.ErrorLog {
}
