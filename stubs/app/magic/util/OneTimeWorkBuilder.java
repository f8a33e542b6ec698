// Stand-in for androidx.work.OneTimeWorkRequest.Builder under the name AlarmPrefetchReceiver uses.
package app.magic.util;

import androidx.work.ListenableWorker;

public class OneTimeWorkBuilder extends WorkRequestBase {
    public OneTimeWorkBuilder(Class<? extends ListenableWorker> workerClass) {
        super(workerClass);
    }

    @Override
    public WorkRequestSpec build() {
        return new WorkRequestSpec(this);
    }
}
