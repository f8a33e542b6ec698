// Stand-in for androidx.work.OneTimeWorkRequest.Builder under its minified name.
package app.magic.util;

import androidx.work.ListenableWorker;

public class x_2 extends I_2 {
    public x_2(Class<? extends ListenableWorker> workerClass) {
        super(workerClass);
    }

    /** The minified build. */
    public d3.y_2 a() {
        return new d3.y_2(this);
    }
}
