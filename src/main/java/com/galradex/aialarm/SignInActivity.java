/*
 * Hosts the sign-in screen as Compose content and sends the user to NativeAlarmsActivity once
 * sign-in has completed. attachBaseContext applies the stored language first, onCreate passes the
 * launch extras into SignInContentLambda, and onResume checks the signed-in state each time the
 * screen returns.
 */
package com.galradex.aialarm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.alarm.audio.AudioCacheUtils;

import collections.CollectionUtils;

import content.ContentHost;

import kotlin.jvm.internal.Intrinsics;

import runtime.ComposableLambda;

import text.StringUtils2;

import app.alarm.ui2.DiagLog;
import app.alarm.ui2.SignInContentLambda;

import java.util.List;
import java.util.Locale;

public final class SignInActivity extends AppCompatActivity {

    /**
     * Eight language codes; this list and the locale logic below are repeated in WelcomeActivity.
     */
    public static final List SUPPORTED_LANGUAGES = CollectionUtils.asList(new String[]{"en", "ru", "de", "es", "fr", "it", "nl", "id"});

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // "direct_email" defaults to false, and a missing "prefill_email" becomes an empty string,
        // so the content lambda never gets null.
        boolean booleanExtra = getIntent().getBooleanExtra("direct_email", false);
        String str = "";
        String prefillEmail = getIntent().getStringExtra("prefill_email");
        if (prefillEmail != null) str = prefillEmail;
        SignInContentLambda signInContentLambda = new SignInContentLambda(this, booleanExtra, str);
        ContentHost.setContent(this, new ComposableLambda(212061481, true, signInContentLambda));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Routing needs both a state that is not logged out and a stored signed-in email;
        // otherwise the screen stays.
        if (AudioCacheUtils.isLoggedOut(this) || AudioCacheUtils.getSignedInEmail(this) == null) {
            return;
        }
        boolean isGuestMode = AudioCacheUtils.isGuestMode(this);
        // Guest mode is cleared once a signed-in account is found.
        if (isGuestMode) {
            AudioCacheUtils.setGuestMode(this, false);
        }
        DiagLog.info("AuthCompleteRouter", "routing to NativeAlarmsActivity (post-auth)");
        Intent intent = new Intent(this, NativeAlarmsActivity.class);
        intent.setFlags(268468224);
        startActivity(intent);
        // finish removes the sign-in screen, so Back does not return to it.
        finish();
    }

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        SharedPreferences sharedPreferencesC = context.getSharedPreferences("ai_alarm_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferencesC, "getSharedPreferences(...)");
        // Runs before super.attachBaseContext so the activity's resources use the chosen language.
        // A blank or missing "preferred_language" keeps the system configuration. "de", for
        // example, becomes Locale("de"), set as the default and applied to a copied Configuration.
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
