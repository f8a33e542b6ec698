// Stand-in for androidx.work.ExistingWorkPolicy: what enqueueUniqueWork does with live work under the same name.
package androidx.work;

public enum ExistingWorkPolicy {
    REPLACE, KEEP, APPEND, APPEND_OR_REPLACE
}
