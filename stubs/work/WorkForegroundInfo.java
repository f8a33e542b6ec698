// Stand-in for androidx.work.ForegroundInfo under the name AlarmPrefetchWorker uses.
package work;

import android.app.Notification;

import androidx.work.ForegroundInfo;

public class WorkForegroundInfo extends ForegroundInfo {
    public WorkForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        super(notificationId, notification, foregroundServiceType);
    }
}
