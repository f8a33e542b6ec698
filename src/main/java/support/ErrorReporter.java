package support;

/** The same helpers under the name some files use. */
public final class ErrorReporter extends util.ErrorReporter {
}
