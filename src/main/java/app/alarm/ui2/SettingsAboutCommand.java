/*
 * Runs the About screen's commands from d(), selected by action. The commands check for a newer
 * release, reload the signed-in user, open the help, feedback, store, contact, privacy, terms and
 * admin pages, and ask for confirmation before the onboarding reset in SettingsAboutCallback. Both
 * network actions catch every Throwable and post a follow-up task through runOnUiThread whether or
 * not the call succeeded. d() returns Unit in every case.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.galradex.aialarm.SettingsAboutActivity;

import org.json.JSONObject;

import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.error.ErrorReporter;
import app.alarm.screens.ActivityTask;
import core.Result;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsAboutCommand extends i6.i_2 implements h6.a_2 {
    public final int action;
    public final SettingsAboutActivity activity;

    public SettingsAboutCommand(SettingsAboutActivity settingsAboutActivity, int action) {
        super(0);
        this.action = action;
        this.activity = settingsAboutActivity;
    }

    @Override
    public final Object d() {
        Object obj;
        Object obj2;
        Object obj3;
        switch (this.action) {
            case 0:
                try {
                    // The release check yields a Triple of the version, the URL and whether
                    // isNewerVersion reports that version as newer. Any exception becomes a
                    // failure value instead, and either outcome goes to UiUpdateTask with code 6.
                    JSONObject release = ApiClient.fetchLatestRelease(this.activity);
                    String optString = release.optString("version");
                    String optString2 = release.optString("url");
                    Intrinsics.checkNotNull(optString);
                    obj2 = new Triple(optString, optString2, ApiClient.isNewerVersion(optString));
                } catch (Throwable th) {
                    obj2 = ErrorReporter.createFailure(th);
                }
                this.activity.runOnUiThread(new UiUpdateTask(obj2, 6, this.activity));
                break;
            case 1:
                try {
                    // The user field is replaced only when the request returns; on an exception it
                    // keeps its old value. The ActivityTask refresh is posted in both cases.
                    // optJSONObject yields null when "user" is absent or is not an object.
                    this.activity.user = ApiClient.get(this.activity, "me").optJSONObject("user");
                } catch (Throwable th2) {
                    ErrorReporter.createFailure(th2);
                }
                this.activity.runOnUiThread(new ActivityTask(26, this.activity));
                break;
            case 2:
                SettingsAboutActivity activity = this.activity;
                // The help path carries the preferred language as a query value. For example, a
                // result of "de" opens "/help?lang=de".
                activity.openWebPage("/help?lang=".concat(AudioCacheUtils.getPreferredLanguage(activity)));
                break;
            case 3:
                SettingsAboutActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "activity");
                new FeedbackDialogFragment().show(activity2.getSupportFragmentManager(), "feedback_sheet");
                break;
            case 4:
                SettingsAboutActivity ctx = this.activity;
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                String packageName = ctx.getPackageName();
                try {
                    // The store app link is tried first. If starting it throws, for example
                    // because no app handles the scheme, the web store address is tried, and a
                    // failure there is swallowed.
                    ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)).addFlags(268435456));
                    obj3 = Unit.INSTANCE;
                } catch (Throwable th3) {
                    obj3 = ErrorReporter.createFailure(th3);
                }
                if (Result.exceptionOrNull(obj3) != null) {
                    try {
                        ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).addFlags(268435456));
                    } catch (Throwable th4) {
                        ErrorReporter.createFailure(th4);
                    }
                    break;
                }
                break;
            case 5:
                SettingsAboutActivity settingsAboutActivity = this.activity;
                String string3 = settingsAboutActivity.getString(2131887187);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                // The subject is formatted from a resource with the app version string and the
                // device model.
                String string4 = this.activity.getString(2131886976, "1.2.25", Build.MODEL);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:".concat(string3)));
                intent.putExtra("android.intent.extra.SUBJECT", string4);
                try {
                    settingsAboutActivity.startActivity(intent);
                    obj = Unit.INSTANCE;
                } catch (Throwable th5) {
                    obj = ErrorReporter.createFailure(th5);
                }
                // If starting the mail intent throws, the contact web page opens instead.
                if (Result.exceptionOrNull(obj) != null) {
                    settingsAboutActivity.openWebPage("/contact");
                    break;
                }
                break;
            case 6:
                this.activity.openWebPage("/privacy");
                break;
            case 7:
                this.activity.openWebPage("/terms");
                break;
            case 8:
                this.activity.openWebPage("/admin");
                break;
            default:
                SettingsAboutActivity activity3 = this.activity;
                String string5 = activity3.getString(2131887005);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                String string6 = this.activity.getString(2131887002);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                String string7 = this.activity.getString(2131887003);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                // The sheet's callback uses action 2, which reaches the default branch of
                // SettingsAboutCallback and resets onboarding.
                AlarmSyncManager.showConfirmSheet(activity3, string5, string6, string7, null, null, null, null, null, new SettingsAboutCallback(activity3, 2), 1008);
                break;
        }
        return Unit.INSTANCE;
    }
}
