/*
 * Meant to run off the UI thread. It warms the reminder's audio for the given persona, language
 * and text, then posts the host's reloadAlarms to the UI thread. Any failure is logged under
 * "ReminderBake" with only its message, and the list is then not reloaded.
 */
package app.reminder;

import android.content.Context;

import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.DiagLog;
import com.galradex.aialarm.NativeAlarmsActivity;

/** Bakes a saved reminder's spoken clip, then refreshes the alarm list that shows it. */
public final class ReminderBakeTask implements Runnable {
    private final Context context;
    private final NativeAlarmsActivity host;
    private final String persona;
    private final String language;
    private final String text;

    public ReminderBakeTask(Context context, NativeAlarmsActivity host, String persona, String language, String text) {
        this.context = context;
        this.host = host;
        this.persona = persona;
        this.language = language;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            AlarmSyncManager.warmAudio(context, persona, language, text, false);
            // The reload runs only after warmAudio returned normally.
            host.runOnUiThread(host::reloadAlarms);
        } catch (Throwable t) {
            DiagLog.warn("ReminderBake", "bake failed persona=" + persona + " lang=" + language + ": " + t.getMessage(), null);
        }
    }
}
