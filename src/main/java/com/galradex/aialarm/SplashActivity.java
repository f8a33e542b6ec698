/*
 * Shows the launch screen. When no alarm audio service is running, it first cancels a leftover
 * music bed, then lays out the window and animates the app wordmark in. After a fixed delay, it
 * hands off to a UiUpdateTask holding the wordmark and this activity. attachBaseContext applies
 * the saved language before any view is built.
 */
package com.galradex.aialarm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.alarm.category.ActionCategories;

import errors.ErrorReporter;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtils2;

import app.alarm.ui2.ServiceRegistrar;
import app.alarm.ui2.UiUpdateTask;
import app.alarm.ui2.VolumeCrossfader;

import app.alarm.AlarmAppHelpers;

public final class SplashActivity extends AppCompatActivity {

    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // activeMusicBed is cancelled and cleared only when no service is active, so a running
        // service keeps its music bed.
        if (AlarmAudioService.activeService == null) {
            VolumeCrossfader volumeCrossfader = AlarmAudioService.activeMusicBed;
            if (volumeCrossfader != null) {
                try {
                    // A failing cancel is reported and does not stop startup; the field is cleared
                    // either way.
                    volumeCrossfader.cancel();
                } catch (Throwable e) {
                    ErrorReporter.report(e);
                }
            }
            AlarmAudioService.activeMusicBed = null;
        }

        AlarmAppHelpers.setLightStatusBars(getWindow(), false);
        getWindow().setFlags(256, 256);
        setContentView(2131492903);

        // Window insets listener for the content view
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            // ServiceRegistrar(2) receives the window insets for the root content view, when that
            // view exists.
            ViewCompat.setOnApplyWindowInsetsListener(contentView, new ServiceRegistrar(2));
        }

        TextView tvWordmark = (TextView) findViewById(2131297145);
        tvWordmark.setText(getString(2131887185));
        ActionCategories.applyTextStyle(tvWordmark, 144, 100, 350, 40);

        // Starts invisible at 98% size and grows to full size and opacity over 400 ms.
        tvWordmark.setAlpha(0.0f);
        tvWordmark.setScaleX(0.98f);
        tvWordmark.setScaleY(0.98f);
        tvWordmark.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(400L).start();

        // Posted on the main looper 1400 ms after onCreate, which is 1000 ms after the 400 ms
        // entrance animation ends.
        new Handler(Looper.getMainLooper()).postDelayed(new UiUpdateTask(tvWordmark, 10, this), 1400L);
    }

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        SharedPreferences sharedPreferencesC = context.getSharedPreferences("ai_alarm_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferencesC, "getSharedPreferences(...)");
        // A blank value keeps the system language; any other code becomes the default Locale and
        // the base context's configuration before super is called.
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
