// Stand-in for androidx.work.impl.model.WorkSpec: what one work request runs and how.
package androidx.work.impl.model;

import androidx.work.Constraints;
import androidx.work.Data;

public class WorkSpec {
    public final String workerClassName;
    public Data input = Data.EMPTY;
    /**
     * Starts as null here, unlike WorkManager's default of Constraints.NONE.
     */
    public Constraints constraints;
    public long initialDelay;
    public long intervalDuration;
    public boolean expedited;
    public int outOfQuotaPolicy;
    public int runAttemptCount;

    public WorkSpec(String workerClassName) {
        this.workerClassName = workerClassName;
    }
}
