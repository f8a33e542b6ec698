// Stand-in for kotlin.ResultKt under another name: the same members as errors.ErrorReporter.
package results;

public class ErrorReporter extends errors.ErrorReporter {
}
