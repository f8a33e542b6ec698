// Stand-in for WorkManager's serial task executor as ReminderUtils.traceAsync takes it.
package tracing;

import executor.SerialWorkExecutor;

import java.util.concurrent.Executor;

public class TraceExecutor extends SerialWorkExecutor {
    public TraceExecutor(Executor backing) {
        super(backing);
    }
}
