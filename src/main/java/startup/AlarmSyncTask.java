/*
 * Syncs with the server only when loggedIn, then moves to the UI thread to update the status and
 * reload the list, which happens whether or not the sync worked.
 */
package startup;

import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.DiagLog;
import com.galradex.aialarm.NativeAlarmsActivity;

/** Kind 1: the list's startup sync; a signed-in user's alarms are synced with the server, then the list reloads. */
public final class AlarmSyncTask implements Runnable {
    private final boolean loggedIn;
    private final NativeAlarmsActivity activity;

    public AlarmSyncTask(boolean loggedIn, NativeAlarmsActivity activity, int kind) {
        this.loggedIn = loggedIn;
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean synced = true;
        if (loggedIn) {
            try {
                AlarmSyncManager.syncForUser(activity, 0L);
            } catch (Throwable t) {
                synced = false;
                DiagLog.warn("NativeAlarms", "startup sync failed: " + t.getMessage(), null);
            }
        }
        // The flag is copied to a final local because the lambda can only capture effectively
        // final variables.
        boolean ok = synced;
        activity.runOnUiThread(() -> {
            // An empty string clears the status after a successful sync; signed-out users get no
            // status change.
            if (loggedIn) activity.showInfoStatus(ok ? "" : "Sync failed. Showing the alarms on this device.");
            activity.reloadAlarms();
        });
    }
}
