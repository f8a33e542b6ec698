/*
 * Runs when the About screen's update sheet is confirmed: the single argument is ignored, and the
 * stored activity, version and APK URL go to AppUpdater.downloadAndInstall before Unit is
 * returned.
 */
package app.alarm.async;

import com.galradex.aialarm.SettingsAboutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import update.AppUpdater;

/**
 * Kind 12: the confirmed About update sheet downloads and installs the newer release.
 */
public final class ConfirmCallback extends Lambda implements Function1 {
    public final SettingsAboutActivity activity;
    public final String version;
    public final String apkUrl;

    public ConfirmCallback(SettingsAboutActivity activity, String version, String apkUrl, int kind) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.activity = activity;
        this.version = version;
        this.apkUrl = apkUrl;
    }

    @Override
    public final Object invoke(Object input) {
        AppUpdater.downloadAndInstall(this.activity, this.version, this.apkUrl);
        return Unit.INSTANCE;
    }
}
