package diag;

/** Outlined log helper: see logging.ErrorLog. */
public final class DiagLogRefs extends logging.ErrorLog {
}
