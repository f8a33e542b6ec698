/*
 * Function objects, each opening the settings screen for one permission, chosen by a fixed kind
 * number. The ten shared instances cover standard Android permissions and several device-maker
 * switches. invoke dispatches on kind, either to a SettingsAction built with a numeric code or to
 * an AlarmAppHelpers opener, and returns Unit.
 */
package app.alarm.ui2;

import android.content.Context;

import app.alarm.AlarmAppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the settings screen that grants one permission; invoked with a Context.
 */
public final class PermissionType extends Lambda<Unit> implements Function1<Context, Unit> {
    public static final PermissionType NOTIFICATIONS = new PermissionType(0);
    public static final PermissionType FULL_SCREEN = new PermissionType(1);
    public static final PermissionType EXACT_ALARM = new PermissionType(2);
    public static final PermissionType BATTERY_OPTIMIZATION = new PermissionType(3);
    public static final PermissionType MIUI_AUTOSTART = new PermissionType(4);
    public static final PermissionType MIUI_LOCK_SCREEN = new PermissionType(5);
    public static final PermissionType MIUI_BATTERY_SAVER = new PermissionType(6);
    public static final PermissionType HUAWEI_PROTECTED_APPS = new PermissionType(7);
    public static final PermissionType OPPO_AUTOSTART = new PermissionType(8);
    public static final PermissionType VIVO_BACKGROUND = new PermissionType(9);

    public final int kind;

    /**
     * Private, so kinds 0 to 9 are the only ones; super(1) declares the single Context argument.
     */
    private PermissionType(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Unit invoke(Context ctx) {
        switch (this.kind) {
            // Notifications, exact alarms and battery optimization go through a fresh
            // SettingsAction on each call; the other kinds call an AlarmAppHelpers method
            // directly.
            case 0: new SettingsAction(14).invoke(ctx); break;
            case 1: AlarmAppHelpers.openFullScreenIntentSettings(ctx); break;
            case 2: new SettingsAction(16).invoke(ctx); break;
            case 3: new SettingsAction(5).invoke(ctx); break;
            case 4: AlarmAppHelpers.openMiuiAutoStartSettings(ctx); break;
            case 5: AlarmAppHelpers.openMiuiPermissionsSettings(ctx); break;
            case 6: AlarmAppHelpers.openMiuiHiddenAppsSettings(ctx); break;
            case 7: AlarmAppHelpers.openHuaweiProtectSettings(ctx); break;
            case 8: AlarmAppHelpers.openOppoStartupSettings(ctx); break;
            // Reached only by VIVO_BACKGROUND, kind 9, since the private constructor allows no
            // other kind here.
            default: AlarmAppHelpers.openVivoSettings(ctx); break;
        }
        return Unit.INSTANCE;
    }
}
