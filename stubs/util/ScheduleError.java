// Stand-in for androidx.work.impl.WorkerStoppedException: a worker's cancellation with the reason it was stopped.
package util;

import java.util.concurrent.CancellationException;

public class ScheduleError extends CancellationException {
    public final int reason;

    public ScheduleError(int reason) {
        this.reason = reason;
    }
}
