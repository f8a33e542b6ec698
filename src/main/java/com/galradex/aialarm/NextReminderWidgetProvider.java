/*
 * Finds the entry with the earliest next fire time and shows it on every widget instance as a
 * short-format time followed by its custom text, or a dash when none has a next fire time.
 * Reminders are always considered. Other kinds count only when "show_alarms_in_widget", read from
 * device-protected prefs and on by default, is set.
 */
package com.galradex.aialarm;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import java.text.DateFormat;
import java.util.Date;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmSyncManager;
import model.AlarmKind;

/**
 * Home-screen widget with the next reminder (and alarm, when "show_alarms_in_widget" is on) and
 * its time; a tap opens the list.
 */
public final class NextReminderWidgetProvider extends AppWidgetProvider {
    public static final int BASE_INDEX = 0;
    public static final int $stable = 0;

    @Override
    public final void onUpdate(Context ctx, AppWidgetManager awm, int[] appWidgetIds) {
        boolean withAlarms = AudioCacheUtils.getDeviceProtectedPrefs(ctx).getBoolean("show_alarms_in_widget", true);
        long now = System.currentTimeMillis();
        AlarmEntry next = null;
        // Starting at Long.MAX_VALUE lets the first non-null fire time win. The strict comparison
        // keeps the earlier entry in list order on a tie.
        long nextAt = Long.MAX_VALUE;
        for (AlarmEntry e : AlarmSyncManager.loadAlarms(ctx)) {
            if (e.entryKind != AlarmKind.REMINDER && !withAlarms) continue;
            Long at = AlarmSyncManager.computeNextFire(e, now);
            if (at != null && at < nextAt) {
                next = e;
                nextAt = at;
            }
        }
        // Two spaces separate the time from the text, and an empty customText shows the time
        // alone.
        String text = next == null ? "—"
                : DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(nextAt))
                        + (next.customText.isEmpty() ? "" : "  " + next.customText);
        Intent tap = new Intent(ctx, NativeAlarmsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int widgetId : appWidgetIds) {
            // Each instance gets its own PendingIntent because the widget id is the request code,
            // so FLAG_UPDATE_CURRENT for one widget does not overwrite another's.
            PendingIntent pending = PendingIntent.getActivity(ctx, widgetId, tap,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            RemoteViews views = new RemoteViews(ctx.getPackageName(), android.R.layout.simple_list_item_1);
            views.setTextViewText(android.R.id.text1, text);
            views.setOnClickPendingIntent(android.R.id.text1, pending);
            awm.updateAppWidget(widgetId, views);
        }
    }
}
