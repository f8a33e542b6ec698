package app.logging;

/** Outlined log helper: see logging.ErrorLog. */
public class ErrorLog extends logging.ErrorLog {
}
