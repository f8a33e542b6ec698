package app.permissions;

import android.app.Activity;

import app.alarm.AlarmAppHelpers;

public final class PermissionChecks {
    private PermissionChecks() {
    }

    /** The notification permission, the one runtime permission alarms and reminders need. */
    public static boolean isGranted(Activity activity) {
        return AlarmAppHelpers.hasNotificationPermission(activity);
    }
}
