package resume;

import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.DiagLog;
import com.galradex.aialarm.NativeAlarmsActivity;

/** Kind 3: sends a signed-in user's local-only alarms up (a full sync for that user), then reloads the list. */
public final class SyncTask implements Runnable {
    private final Object userId;
    private final Object activity;

    public SyncTask(int kind, Object userId, Object activity) {
        this.userId = userId;
        this.activity = activity;
    }

    @Override
    public void run() {
        NativeAlarmsActivity host = (NativeAlarmsActivity) activity;
        try {
            AlarmSyncManager.syncForUser(host, (Long) userId);
            host.runOnUiThread(host::reloadAlarms);
        } catch (Throwable t) {
            DiagLog.warn("NativeAlarms", "resume reconcile failed: " + t.getMessage(), null);
        }
    }
}
