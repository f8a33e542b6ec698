/*
 * No-argument callback for AlarmEditorActivity that returns one of two values. Branch 0 gives the
 * activity's musicMode, and any other branch gives the effective fade-in seconds.
 */
package app.alarm.ui2;

import com.galradex.aialarm.AlarmEditorActivity;

import app.alarm.audio.AudioCacheUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/*
 * AlarmEditorActivity scheduling callbacks.
 */
public final class AlarmOwnerResolver extends Lambda implements Function0 {
    public final int branch;
    public final AlarmEditorActivity activity;

    public AlarmOwnerResolver(AlarmEditorActivity alarmEditorActivity, int i) {
        super(0);
        this.branch = i;
        this.activity = alarmEditorActivity;
    }

    @Override
    public final Object invoke() {
        if (this.branch != 0) {
            // Fallback order is the activity override, then the loaded entry's override (skipped
            // when entry is null), then the AudioCacheUtils default. For example, both overrides
            // null yields the default.
            Integer num = this.activity.fadeInSecondsOverride;
            if (num == null) {
                AlarmEntry alarmEntry = this.activity.entry;
                num = alarmEntry != null ? alarmEntry.fadeInSecondsOverride : null;
                if (num == null) {
                    num = AudioCacheUtils.getDefaultFadeInSeconds(this.activity);
                }
            }
            return num;
        }
        return this.activity.musicMode;
    }
}
