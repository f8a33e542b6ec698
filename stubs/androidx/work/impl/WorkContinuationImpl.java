// Stand-in for androidx.work.impl.WorkContinuationImpl: a chain of requests under one unique name.
package androidx.work.impl;

import app.magic.util.WorkRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Parents that AndroidX would run side by side, as after combine, run in sequence here, so a
 * failing parent fails every later request.
 */
public class WorkContinuationImpl {
    private final WorkManagerImpl workManager;
    private final String name;
    private final int policy;
    private final List<? extends WorkRecord> work;
    private final List<WorkContinuationImpl> parents;

    public WorkContinuationImpl(WorkManagerImpl workManager, String name, int policy, List<? extends WorkRecord> work,
            List<WorkContinuationImpl> parents) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.work = work;
        this.parents = parents;
    }

    /** Enqueues the parents' requests first, then these, one after another; the first link's policy applies. */
    public void enqueue() {
        WorkContinuationImpl root = this;
        List<WorkRecord> chain = new ArrayList<>();
        collect(chain);
        while (root.parents != null && !root.parents.isEmpty()) {
            root = root.parents.get(0);
        }
        workManager.enqueueUniqueWork(name, root.policy, chain);
    }

    private void collect(List<WorkRecord> chain) {
        if (parents != null) {
            for (WorkContinuationImpl parent : parents) {
                parent.collect(chain);
            }
        }
        chain.addAll(work);
    }
}
