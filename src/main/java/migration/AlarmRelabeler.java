package migration;

import app.alarm.AlarmAppHelpers;
import app.alarm.audio.AudioCacheUtils;
import com.galradex.aialarm.AiAlarmApp;

/** Moves every alarm from the previous voice language to the current one and regenerates their audio. */
public final class AlarmRelabeler {
    private AlarmRelabeler() {
    }

    public static void relabel(AiAlarmApp app, String previousLanguage) {
        AlarmAppHelpers.relabelEntriesLanguage(app, previousLanguage, AudioCacheUtils.voiceLanguage(app));
    }
}
