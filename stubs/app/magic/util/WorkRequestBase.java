// Stand-in for androidx.work.WorkRequest.Builder under the name AlarmPrefetchReceiver uses (workSpec by its real name).
package app.magic.util;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import runtime.PreviewCompletionListener;

public abstract class WorkRequestBase extends OneTimeWorkRequest.Builder {
    public final PreviewCompletionListener workSpec;

    protected WorkRequestBase(Class<? extends ListenableWorker> workerClass) {
        super(new PreviewCompletionListener(workerClass.getName()));
        workSpec = (PreviewCompletionListener) c;
    }
}
