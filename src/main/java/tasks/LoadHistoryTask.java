package tasks;

import android.view.View;
import android.widget.TextView;

import api.ApiClient;
import com.galradex.aialarm.R;
import com.galradex.aialarm.SettingsAlarmHistoryActivity;
import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/** Kind 2: loads one page of alarm history (action alarm_history) and shows it. */
public final class LoadHistoryTask implements Runnable {
    private final int page;
    private final SettingsAlarmHistoryActivity activity;

    public LoadHistoryTask(int page, int kind, SettingsAlarmHistoryActivity activity) {
        this.page = page;
        this.activity = activity;
    }

    @Override
    public void run() {
        JSONObject json;
        try {
            json = ApiClient.getJson(activity, "alarm_history&page=" + page + "&per_page=" + activity.PAGE_SIZE
                    + "&filter=" + activity.currentFilter.name().toLowerCase(Locale.ROOT));
        } catch (Throwable t) {
            json = null;
        }
        JSONObject answer = json;
        activity.runOnUiThread(() -> show(answer));
    }

    private void show(JSONObject json) {
        activity.listView.removeAllViews();
        JSONArray items = json == null ? null : json.optJSONArray("items");
        if (items == null || items.length() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.paginationView.setVisibility(View.GONE);
            return;
        }
        activity.emptyView.setVisibility(View.GONE);
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            TextView row = new TextView(activity);
            String outcome = item.optString("outcome");
            row.setText(format.format(new Date(item.optLong("fired_at"))) + " \u00b7 " + item.optString("kind")
                    + (outcome.isEmpty() ? "" : " \u00b7 " + outcome));
            row.setTextColor(activity.getColor(R.color.text_primary));
            row.setTextSize(15);
            row.setPadding(0, activity.dpToPx(12), 0, activity.dpToPx(12));
            activity.listView.addView(row);
        }
        activity.currentPage = json.optInt("page", page);
        activity.totalPages = Math.max(1, json.optInt("total_pages", 1));
        activity.pageIndicator.setText(activity.currentPage + " / " + activity.totalPages);
        activity.prevBtn.setEnabled(activity.currentPage > 1);
        activity.nextBtn.setEnabled(activity.currentPage < activity.totalPages);
        activity.paginationView.setVisibility(activity.totalPages > 1 ? View.VISIBLE : View.GONE);
    }
}
