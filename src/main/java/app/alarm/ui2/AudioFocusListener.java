/*
 * Audio focus callback whose handler only reads AlarmAudioService.activeService, so focus changes
 * alter no playback state here.
 */
package app.alarm.ui2;

import android.media.AudioManager;

import com.galradex.aialarm.AlarmAudioService;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int focusChange) {
        AlarmAudioService activeService = AlarmAudioService.activeService;
    }
}
