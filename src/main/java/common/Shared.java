package common;

/** Outlined log helper: see logging.ErrorLog. */
public final class Shared extends logging.ErrorLog {
}
