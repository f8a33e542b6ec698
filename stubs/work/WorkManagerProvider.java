// Stand-in for androidx.work.impl.WorkManagerImpl as its cancel tasks reach it: database, configuration and schedulers.
package work;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;
import java.util.List;

public class WorkManagerProvider extends WorkManagerImpl {
    public final WorkDatabase workDatabase = new WorkDatabase();
    public final Object configuration = null;
    public final List<Object> schedulers = Collections.emptyList();

    public WorkManagerProvider(Context context) {
        super(context);
    }
}
