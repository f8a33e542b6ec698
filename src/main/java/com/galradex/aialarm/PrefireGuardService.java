/*
 * Runs as a foreground service that shows a minimal ongoing notification on the "prefire_guard"
 * channel, then hands the actual scan to a PrefireScanTask on a background thread. The channel is
 * created only when it does not exist yet. On API 29 and later the service first tries a compat
 * helper to go foreground, and on older devices the plain call. If that attempt throws, it logs
 * the error and tries the plain call once more. onStartCommand returns 2 (START_NOT_STICKY), so
 * the system does not recreate the service after killing it.
 */
package com.galradex.aialarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import api.ApiClient;

import compat.NotificationCompatBuilder;

import failures.ErrorReporter;

import java.util.concurrent.TimeUnit;

import logging.ErrorLog;

import outcome.Result;
import kotlin.Unit;

import services.ForegroundCompat;

import app.alarm.ui2.DiagLog;

import tasks.PrefireScanTask;

public final class PrefireGuardService extends Service {
    public static final int defaultStartFlags;
    public static final long scanIntervalMillis;

    static {
        defaultStartFlags = 0;
        // 12 hours expressed in milliseconds, which is 43,200,000.
        scanIntervalMillis = TimeUnit.HOURS.toMillis(12L);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        int sdkInt = Build.VERSION.SDK_INT;
        NotificationManager nmgr = getSystemService(NotificationManager.class);
        if (nmgr != null && nmgr.getNotificationChannel("prefire_guard") == null) {
            String name = getString(R.string.notif_channel_name_prefire);
            // Importance 1 is NotificationManager.IMPORTANCE_MIN, the quietest channel level.
            NotificationChannel ch = new NotificationChannel("prefire_guard", name, 1);
            nmgr.createNotificationChannel(ch);
        }
        NotificationCompatBuilder builder = new NotificationCompatBuilder(this, "prefire_guard");
        builder.notification.icon = R.drawable.ic_stat_name;
        builder.contentTitle = NotificationCompatBuilder.limitText(getString(R.string.notif_prefire_guard));
        // Priority -2 is PRIORITY_MIN for devices that ignore channels, and flag 2 is
        // Notification.FLAG_ONGOING_EVENT, so the user cannot swipe the notice away.
        builder.priority = -2;
        builder.setFlag(2, true);
        Notification notif = builder.build();
        Object result;
        try {
            if (sdkInt >= 29) {
                ForegroundCompat.startForeground(this, notif);
            } else {
                // 4711 is the notification id; the retry below reuses it so both attempts post the
                // same notification.
                startForeground(4711, notif);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ErrorReporter.failure(th);
        }
        Throwable error = Result.exceptionOrNull(result);
        if (error != null) {
            Object logLock = DiagLog.lock;
            ErrorLog.log("startForeground failed: ", error.getMessage(), "PrefireGuard", null);
            // A second failure is only passed to ErrorReporter and not logged again, and
            // onStartCommand carries on regardless.
            try {
                startForeground(4711, notif);
            } catch (Throwable retryError) {
                ErrorReporter.failure(retryError);
            }
        }
        // The scan is scheduled even if both foreground attempts failed.
        ApiClient.runInBackground("prefire-guard", new PrefireScanTask(startId, 1, this));
        return 2;
    }
}
