package app.alarm.ack;

import android.app.Activity;

import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.DiagLog;

/** Caches the acknowledgement clip an enabled alarm will speak, in the background. */
public final class AckBaker {
    private AckBaker() {
    }

    public static void bake(Activity activity, AlarmEntry entry) {
        String persona = entry.personaSlug.isEmpty() ? "friend" : entry.personaSlug;
        String lang = entry.languageCode.trim().isEmpty() ? AudioCacheUtils.voiceLanguage(activity) : entry.languageCode;
        ApiClient.runInBackground("ack-bake", (Runnable) () -> {
            try {
                AlarmSyncManager.bakeAck(activity.getApplicationContext(), persona, entry.goalId, lang, false);
            } catch (Throwable t) {
                DiagLog.warn("AckBaker", "entry=" + entry.id + " ack bake failed: " + t.getMessage(), null);
            }
        });
    }
}
