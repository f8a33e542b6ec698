/*
 * Watches the shared preferences for changes to the snooze map key. On a match, it posts a
 * NativeAlarmsTask with code 1 to the alarm list activity's UI thread. Every other key is ignored.
 */
package app.alarm.ui2;

import android.content.SharedPreferences;

import com.galradex.aialarm.NativeAlarmsActivity;

/**
 * Refreshes the alarm list on the UI thread when the snooze map preference changes.
 */
public final class SnoozePrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final NativeAlarmsActivity activity;

    public SnoozePrefsListener(NativeAlarmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A null key, as sent when preferences are cleared, is ignored. The hash is a cheap first
        // filter, and equals still confirms the key, so a different key with the same hash does
        // not match.
        if (key == null || key.hashCode() != -207511368 || !key.equals("snooze_map_v2")) {
            return;
        }
        final NativeAlarmsActivity activity = this.activity;
        // Posting through runOnUiThread means the refresh runs on the UI thread whichever thread
        // reports the change.
        activity.runOnUiThread(new NativeAlarmsTask(activity, 1));
    }
}
