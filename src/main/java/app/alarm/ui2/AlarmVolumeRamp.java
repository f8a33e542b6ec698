/*
 * Self-rescheduling Runnable that raises a MediaPlayer's volume as time passes. It reposts itself
 * on the service's handler until the ramp is done, then clears the service's activeRamp.
 */
package app.alarm.ui2;

import android.media.MediaPlayer;

import com.galradex.aialarm.AlarmAudioService;

import api.ApiClient;
import reporting.ErrorReporter;

public final class AlarmVolumeRamp implements Runnable {
    public final MediaPlayer player;
    public final AlarmAudioService service;
    public final long startTime;
    public final long duration;

    public AlarmVolumeRamp(long j, long j2, AlarmAudioService alarmAudioService, MediaPlayer mediaPlayer) {
        this.startTime = j;
        this.duration = j2;
        this.service = alarmAudioService;
        this.player = mediaPlayer;
    }

    @Override
    public final void run() {
        // Elapsed share of duration, clamped to 0..1; for example, 5000 ms into a 10000 ms ramp
        // gives 0.5, so the volume is 0.85.
        float clamp = ApiClient.clamp(((float) (System.currentTimeMillis() - this.startTime)) / ((float) this.duration), 0.0f, 1.0f);
        // Ramps from 70% to full volume
        float f = (0.3f * clamp) + 0.7f;
        try {
            this.player.setVolume(f, f);
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
        AlarmAudioService alarmAudioService = this.service;
        // Reposts every 200 ms until the share reaches 1, so each step sets a slightly higher
        // volume.
        if (clamp < 1.0f) {
            alarmAudioService.handler.postDelayed(this, 200);
        } else {
            alarmAudioService.activeRamp = null;
        }
    }
}
