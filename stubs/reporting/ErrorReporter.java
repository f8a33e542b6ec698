// Stand-in for kotlin.ResultKt under another name: the same members as errors.ErrorReporter.
package reporting;

public class ErrorReporter extends errors.ErrorReporter {
}
