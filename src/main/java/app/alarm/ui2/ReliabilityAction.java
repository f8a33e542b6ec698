/*
 * A Function0 that runs one reliability settings action for SettingsReliabilityActivity, chosen by
 * actionIndex. Each branch starts a system settings screen or hands the activity to an
 * AlarmAppHelpers method, and every branch returns Unit.
 */
package app.alarm.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.alarm.AlarmAppHelpers;
import com.galradex.aialarm.SettingsReliabilityActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Row actions of {@link SettingsReliabilityActivity}, chosen by index; each
 * opens a system or vendor settings screen.
 */
public final class ReliabilityAction extends Lambda implements Function0 {
    /**
     * Used as the Context for starting settings screens and passed to the helper methods.
     */
    public final SettingsReliabilityActivity activity;
    /**
     * 0 opens notification settings, 1 full-screen intent settings, 2 the battery optimization
     * request. 3 to 7 use vendor-specific helpers, and any other value uses the general vendor
     * power helper.
     */
    public final int actionIndex;

    public ReliabilityAction(SettingsReliabilityActivity activity, int actionIndex) {
        super(0);
        this.actionIndex = actionIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (actionIndex) {
            case 0: {
                Context ctx = activity;
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                // Naming the app's own package makes the notification settings open for this app,
                // not the general list.
                intent.putExtra("android.provider.extra.APP_PACKAGE", ctx.getPackageName());
                // 268435456 is FLAG_ACTIVITY_NEW_TASK (0x10000000). The same flag is set in case
                // 2.
                intent.setFlags(268435456);
                ctx.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                AlarmAppHelpers.openFullScreenIntentSettings(activity);
                return Unit.INSTANCE;
            }
            case 2: {
                Context ctx2 = activity;
                Intrinsics.checkNotNullParameter(ctx2, "ctx");
                Intent intent2 = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                // The request screen needs a package: URI naming this app, for example "package:"
                // followed by getPackageName().
                intent2.setData(Uri.parse("package:" + ctx2.getPackageName()));
                intent2.setFlags(268435456);
                ctx2.startActivity(intent2);
                return Unit.INSTANCE;
            }
            case 3: {
                AlarmAppHelpers.openMiuiAutoStartSettings(activity);
                return Unit.INSTANCE;
            }
            case 4: {
                AlarmAppHelpers.openMiuiPermissionsSettings(activity);
                return Unit.INSTANCE;
            }
            case 5: {
                AlarmAppHelpers.openMiuiHiddenAppsSettings(activity);
                return Unit.INSTANCE;
            }
            case 6: {
                AlarmAppHelpers.openHuaweiProtectSettings(activity);
                return Unit.INSTANCE;
            }
            case 7: {
                AlarmAppHelpers.openOppoStartupSettings(activity);
                return Unit.INSTANCE;
            }
            default: {
                AlarmAppHelpers.openVendorPowerSettings(activity);
                return Unit.INSTANCE;
            }
        }
    }
}
