// Stand-in for androidx.work.ExistingPeriodicWorkPolicy: what enqueueUniquePeriodicWork does with live work.
package androidx.work;

public enum ExistingPeriodicWorkPolicy {
    KEEP
}
