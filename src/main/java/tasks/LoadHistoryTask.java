/*
 * Runs off the UI thread and reads the activity's PAGE_SIZE and currentFilter at run time, not
 * when the task is built, so a filter changed before the task starts is used. The outcome, a JSON
 * page or null, is handed back to the activity through runOnUiThread.
 */
package tasks;

import api.ApiClient;
import app.alarm.ui2.UiUpdateTask;
import com.galradex.aialarm.SettingsAlarmHistoryActivity;
import org.json.JSONObject;

import java.util.Locale;

/** Kind 2: loads one page of alarm history (action alarm_history) and hands it to the renderer, UiUpdateTask 7. */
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
            json = ApiClient.get(activity, "alarm_history&page=" + page + "&per_page=" + activity.PAGE_SIZE
                    + "&filter=" + activity.currentFilter.name().toLowerCase(Locale.ROOT));
        } catch (Throwable t) {
            // Any failure, including an Error, becomes null, so the UI update is posted whether or
            // not the request succeeds and the renderer receives null to show the failure.
            json = null;
        }
        activity.runOnUiThread(new UiUpdateTask(json, 7, activity));
    }
}
