package work;

import android.app.Activity;

import app.alarm.audio.AudioCacheUtils;
import app.magic.util.MagicHelpers;
import model.AlarmKind;

import java.time.LocalDate;
import java.time.ZoneOffset;

/**
 * Counts reminder changes against the daily (UTC) UI-mutation cap that the save and delete paths
 * read from "rem_ui_mut_date" / "rem_ui_mut_count".
 */
public final class UsageTracker {
    private UsageTracker() {
    }

    public static void recordBlocked(Activity activity, String phrase) {
        MagicHelpers.onBlocked(activity, phrase);
    }

    public static void recordMutation(Activity activity, AlarmKind kind) {
        if (kind != AlarmKind.REMINDER) return;
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        android.content.SharedPreferences prefs = AudioCacheUtils.getPrefs(activity);
        int count = today.equals(prefs.getString("rem_ui_mut_date", "")) ? prefs.getInt("rem_ui_mut_count", 0) : 0;
        prefs.edit().putString("rem_ui_mut_date", today).putInt("rem_ui_mut_count", count + 1).apply();
    }
}
