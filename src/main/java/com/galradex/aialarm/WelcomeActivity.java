/*
 * Shows the welcome screen as Compose content, and each onResume decides whether the user stays. A
 * signed-in user, or a guest who still has an alarm that is not archived, is sent to
 * NativeAlarmsActivity and this screen finishes; anyone else stays. Back closes the task, and
 * attachBaseContext applies the saved language before anything loads.
 */
package com.galradex.aialarm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import app.alarm.audio.AudioCacheUtils;

import collections.CollectionUtils;

import content.ContentHost;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import runtime.ComposableLambda;

import text.StringUtils2;

import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.DiagLog;
import app.alarm.ui2.WelcomeComposeLambda;

public final class WelcomeActivity extends ComponentActivity {

    public static final List SUPPORTED_LANGUAGES = CollectionUtils.asList(new String[]{"en", "ru", "de", "es", "fr", "it", "nl", "id"});

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WelcomeComposeLambda lambda = new WelcomeComposeLambda(this, 1);
        ContentHost.setContent(this, new ComposableLambda(-423380003, true, lambda));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Not signed in means logged out or without a stored email.
        if (AudioCacheUtils.isLoggedOut(this) || AudioCacheUtils.getSignedInEmail(this) == null) {
            // guest-with-alarms reroute
            List alarms = AlarmSyncManager.loadAlarms(this);
            // One non-archived alarm is enough: the loop routes on the first it finds and returns.
            // With only archived alarms, or none, the user stays here.
            if (!alarms.isEmpty()) {
                for (Object obj : alarms) {
                    if (!((AlarmEntry) obj).archived) {
                        DiagLog.info("Welcome", "guest-with-alarms \u2014 routing to NativeAlarms");
                        Intent intent = new Intent(this, NativeAlarmsActivity.class);
                        // This guest route uses a different flag set from the signed-in route
                        // below.
                        intent.setFlags(67108864);
                        startActivity(intent);
                        finish();
                        return;
                    }
                }
            }
            return;
        }
        // signed in: router
        boolean isGuestMode = AudioCacheUtils.isGuestMode(this);
        // A signed-in user has guest mode cleared before routing.
        if (isGuestMode) {
            AudioCacheUtils.setGuestMode(this, false);
        }
        DiagLog.info("AuthCompleteRouter", "routing to NativeAlarmsActivity (post-auth)");
        Intent intent = new Intent(this, NativeAlarmsActivity.class);
        intent.setFlags(268468224);
        startActivity(intent);
        // finish after startActivity removes this screen, so Back from the alarms screen does not
        // come back here.
        finish();
    }

    @Override
    public final void onBackPressed() {
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so Back exits instead of returning to an earlier screen.
        finishAffinity();
    }

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        SharedPreferences sharedPreferencesC = context.getSharedPreferences("ai_alarm_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferencesC, "getSharedPreferences(...)");
        // A blank or missing "preferred_language" keeps the system language. "fr", for example,
        // becomes Locale("fr"), set as the default and applied to a copied configuration before
        // super.attachBaseContext.
        String string = sharedPreferencesC.getString("preferred_language", "");
        String str = string != null ? string : "";
        if (!StringUtils2.isBlank(str)) {
            Locale locale = new Locale(str);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            Context contextCreateConfigurationContext = context.createConfigurationContext(configuration);
            Intrinsics.checkNotNullExpressionValue(contextCreateConfigurationContext, "createConfigurationContext(...)");
            context = contextCreateConfigurationContext;
        }
        super.attachBaseContext(context);
    }
}
