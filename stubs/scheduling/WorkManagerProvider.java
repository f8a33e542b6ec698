// Stand-in for androidx.work.WorkManager under the name AiAlarmApp and AlarmPrefetchReceiver use.
package scheduling;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

public class WorkManagerProvider extends WorkManagerImpl {
    private WorkManagerProvider(Context context) {
        super(context);
    }

    public static WorkManagerProvider getInstance(Context context) {
        return new WorkManagerProvider(context);
    }
}
