// Stand-in for androidx.work's Tracer/Operation pair as ReminderUtils.traceAsync takes and returns it.
package app.magic.util;

public class Tracer extends WorkOperation {
}
