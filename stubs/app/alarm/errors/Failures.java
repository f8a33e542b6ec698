// Stand-in for kotlin.ResultKt under another name: the same members as errors.ErrorReporter.
package app.alarm.errors;

public class Failures extends errors.ErrorReporter {
}
