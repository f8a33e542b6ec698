// Stand-in for androidx.work.impl.WorkDatabase: this WorkManager keeps its state in memory, so a transaction just runs.
package androidx.work.impl;

public class WorkDatabase {
    public void runInTransaction(Runnable body) {
        body.run();
    }
}
