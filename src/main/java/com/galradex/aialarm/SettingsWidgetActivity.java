/*
 * Lets the user pin home-screen widgets and choose whether alarms show in them. Two buttons go
 * through WidgetClickListener, and requestPinWidget asks AppWidgetManager to pin the given widget
 * class. The pinRequested flag blocks repeat requests until onResume clears it or the request
 * fails.
 */
package com.galradex.aialarm;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.alarm.audio.AudioCacheUtils;

import errors.ErrorReporter;

import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;

import app.alarm.ui2.BaseSwipeBackActivity;
import app.alarm.ui2.CheckedChangeDispatcher;
import app.alarm.ui2.WidgetClickListener;

public final class SettingsWidgetActivity extends BaseSwipeBackActivity {
    public static final int $stable = 8;

    public final int titleResId = 2131887149;
    public final int layoutResId = 2131493033;

    public boolean pinRequested;

    public static final int NONE = 0;

    @Override
    public final int getContentLayoutId() {
        return layoutResId;
    }

    @Override
    public final int getTitleResId() {
        return titleResId;
    }

    @Override
    public final void setupViews() {
        findViewById(2131297264).setOnClickListener(new WidgetClickListener(this, 0));
        findViewById(2131297263).setOnClickListener(new WidgetClickListener(this, 1));

        SwitchCompat switchCompat = (SwitchCompat) findViewById(2131297265);
        // Reads "show_alarms_in_widget" from device-protected preferences, defaulting to true when
        // it was never set.
        switchCompat.setChecked(AudioCacheUtils.getDeviceProtectedPrefs(this).getBoolean("show_alarms_in_widget", true));
        switchCompat.setOnCheckedChangeListener(new CheckedChangeDispatcher(2, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.pinRequested = false;
    }

    public final void requestPinWidget(Class cls) {
        if (this.pinRequested) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // A null manager or a launcher without pin support shows a toast and leaves pinRequested
        // false.
        if (appWidgetManager == null || !appWidgetManager.isRequestPinAppWidgetSupported()) {
            Toast.makeText(this, 2131887118, 1).show();
            return;
        }

        this.pinRequested = true;
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        Intent addFlags = intent.addFlags(268435456);
        Intrinsics.checkNotNullExpressionValue(addFlags, "addFlags(...)");

        // The request code is the class name's hash, so each widget class gets its own
        // PendingIntent rather than sharing one. The callback intent targets the home screen.
        PendingIntent activity = PendingIntent.getActivity(this, cls.getName().hashCode(), addFlags, 201326592);

        Object result = null;
        try {
            // A thrown error is reported, and its Failure result is treated as false below.
            result = Boolean.valueOf(appWidgetManager.requestPinAppWidget(new ComponentName(this, cls), null, activity));
        } catch (Throwable e12) {
            result = ErrorReporter.report(e12);
        }

        // On false, the flag is reset so the user can try again, and the same toast as for
        // unsupported pinning is shown.
        if (!((Boolean) (result instanceof Failure ? Boolean.FALSE : result)).booleanValue()) {
            this.pinRequested = false;
            Toast.makeText(this, 2131887118, 1).show();
        }
    }
}
