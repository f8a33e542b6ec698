// Stand-in for androidx.work.WorkRequest.Builder under its minified name.
package app.magic.util;

import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

public abstract class I_2 extends OneTimeWorkRequest.Builder {
    protected I_2(Class<? extends ListenableWorker> workerClass) {
        super(workerClass);
    }

    /** The minified setConstraints. */
    public I_2 e(Constraints constraints) {
        setConstraints(constraints);
        return this;
    }
}
