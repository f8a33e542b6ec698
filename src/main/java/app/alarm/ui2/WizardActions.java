/*
 * Shared one-argument checks for the permission wizard, plus aliases that expose PermissionType
 * openers under wizard names. Each check dispatches on kind: notifications and full-screen intents
 * get TRUE or FALSE from AlarmAppHelpers, and the device-maker check returns null.
 */
package app.alarm.ui2;

import android.content.Context;

import app.alarm.AlarmAppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The permission wizard's settings launchers and checks. They are Lambdas, as VerifiableItem
 * requires of its check.
 */
public final class WizardActions extends Lambda<Boolean> implements Function1<Context, Boolean> {
    public static final Function1<Context, Boolean> NOTIFICATIONS_GRANTED = new WizardActions(0);
    public static final Function1<Context, Boolean> FULL_SCREEN_ALLOWED = new WizardActions(1);
    /** No API reports the OEM switches, so the user is asked. */
    public static final Function1<Context, Boolean> OEM_VERIFY = new WizardActions(2);
    /**
     * These are the PermissionType instances themselves, so invoking one opens that permission's
     * settings screen and returns Unit.
     */
    public static final Function1<Context, Unit> OPEN_FULL_SCREEN_SETTINGS = PermissionType.FULL_SCREEN;
    public static final Function1<Context, Unit> OPEN_MIUI_AUTOSTART = PermissionType.MIUI_AUTOSTART;
    public static final Function1<Context, Unit> OPEN_MIUI_LOCK_SCREEN = PermissionType.MIUI_LOCK_SCREEN;
    public static final Function1<Context, Unit> OPEN_MIUI_BATTERY_SAVER = PermissionType.MIUI_BATTERY_SAVER;
    public static final Function1<Context, Unit> OPEN_HUAWEI_PROTECTED_APPS = PermissionType.HUAWEI_PROTECTED_APPS;
    public static final Function1<Context, Unit> OPEN_OPPO_AUTOSTART = PermissionType.OPPO_AUTOSTART;
    public static final Function1<Context, Unit> OPEN_VIVO_BACKGROUND = PermissionType.VIVO_BACKGROUND;

    private final int kind;

    /**
     * Private, giving kinds 0 to 2 only; super(1) marks a one-argument Lambda.
     */
    private WizardActions(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Context ctx) {
        switch (this.kind) {
            case 0: return AlarmAppHelpers.hasNotificationPermission(ctx);
            case 1: return AlarmAppHelpers.canUseFullScreenIntent(ctx);
            // Only OEM_VERIFY, kind 2, lands here; null is the "cannot tell" answer that
            // OemStep.verify expects.
            default: return null;
        }
    }
}
