// Stand-in for androidx.work.ForegroundInfo: the notification of an expedited worker.
package androidx.work;

import android.app.Notification;

/**
 * Exposes public fields, where AndroidX offers getters instead.
 */
public class ForegroundInfo {
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }
}
