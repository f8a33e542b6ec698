package com.galradex.aialarm.prefetch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.alarm.prefetch.PrefetchWorker;

/** The prefetch watchdog alarm: restarts the prefetch queue drain if it stopped. */
public final class PrefetchAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context ctx, Intent intent) {
        PrefetchWorker.INSTANCE.start(ctx.getApplicationContext());
    }
}
