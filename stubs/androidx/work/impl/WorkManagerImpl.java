// Stand-in for androidx.work.impl.WorkManagerImpl: the WorkManager under its implementation name.
package androidx.work.impl;

import android.content.Context;

import androidx.work.WorkManager;

import app.magic.util.WorkRecord;

public class WorkManagerImpl extends WorkManager {
    protected WorkManagerImpl(Context context) {
        super(context);
    }

    public static WorkManagerImpl getInstance(Context context) {
        return new WorkManagerImpl(context);
    }

    /** The minified enqueueUniqueWork. */
    public void q(String name, int policy, WorkRecord request) {
        enqueueUniqueWork(name, policy, request);
    }
}
