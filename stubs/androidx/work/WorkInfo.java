// Stand-in for androidx.work.WorkInfo: the state of one work request, with states numbered as the callers read them.
package androidx.work;

import java.util.UUID;

public final class WorkInfo {
    public static final int ENQUEUED = 1, RUNNING = 2, SUCCEEDED = 3, FAILED = 4, BLOCKED = 5, CANCELLED = 6;
    public final UUID id;
    public final int state;

    public WorkInfo(UUID id, int state) {
        this.id = id;
        this.state = state;
    }
}
