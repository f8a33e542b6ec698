/*
 * For each widget being updated, builds a view whose button opens QuickMagicActivity through a
 * PendingIntent and pushes that view to the widget.
 */
package com.galradex.aialarm;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public final class QuickMagicWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context ctx, AppWidgetManager awm, int[] appWidgetIds) {
        int length = appWidgetIds.length;
        for (int i = 0; i < length; i++) {
            int widgetId = appWidgetIds[i];
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which launching from a widget needs, and
            // 1073741824 is FLAG_ACTIVITY_NO_HISTORY.
            Intent tapIntent = new Intent(ctx, QuickMagicActivity.class).addFlags(268435456).addFlags(1073741824);
            // The widget id is used as the request code so each widget keeps its own
            // PendingIntent; 201326592 is FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT.
            PendingIntent pending = PendingIntent.getActivity(ctx, widgetId, tapIntent, 201326592);
            RemoteViews views = new RemoteViews(ctx.getPackageName(), R.layout.widget_quick_magic);
            views.setOnClickPendingIntent(R.id.widget_magic_button, pending);
            awm.updateAppWidget(widgetId, views);
        }
    }
}
