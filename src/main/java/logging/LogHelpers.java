package logging;

/** Outlined log helper: see logging.ErrorLog. */
public final class LogHelpers extends logging.ErrorLog {
}
