/*
 * Works on state it shares with AlarmAudioService: it clears the service's pending fade runnable
 * and fade task, starts the service's player, and installs a new AlarmVolumeRamp as the service's
 * active ramp, posted on the service's handler.
 */
package app.alarm.ui2;

import android.media.MediaPlayer;
import android.os.Handler;

import com.galradex.aialarm.AlarmAudioService;

/**
 * Starts the alarm player at a reduced volume and ramps it up over the release time.
 */
public final class AlarmPlaybackStarter implements Runnable {
    public final AlarmAudioService $this_runCatching;
    public final long $releaseMs;

    public AlarmPlaybackStarter(AlarmAudioService alarmAudioService, long j) {
        this.$this_runCatching = alarmAudioService;
        this.$releaseMs = j;
    }

    @Override
    public final void run() {
        AlarmAudioService activeService = AlarmAudioService.activeService;
        AlarmAudioService service = this.$this_runCatching;
        service.fadeRunnable = null;
        VolumeFadeTask fadeInStep = service.fadeTask;
        Handler handler = service.handler;
        if (fadeInStep != null) {
            // The old fade task is taken off the handler before the field is cleared, so it stops
            // being posted once playback starts.
            handler.removeCallbacks(fadeInStep);
        }
        service.fadeTask = null;
        service.fadeVolumeTo(0.3F);
        MediaPlayer player = service.player;
        if (player != null) {
            try {
                player.setVolume(0.7F, 0.7F);
                player.start();
            } catch (Throwable th) {
                k6.a_2.m(th);
            }
            AlarmVolumeRamp volumeRamp = service.activeRamp;
            if (volumeRamp != null) {
                // A ramp left from an earlier start is taken off the handler, so only the ramp
                // built below keeps stepping this player.
                handler.removeCallbacks(volumeRamp);
            }
            long j = this.$releaseMs;
            // A release time of zero or less skips the ramp and sets full volume at once; for
            // example 0 gives 1.0 straight away, while 5000 builds a ramp from the current time.
            if (j <= 0L) {
                try {
                    player.setVolume(1.0F, 1.0F);
                } catch (Throwable th2) {
                    k6.a_2.m(th2);
                }
            } else {
                long startedAt = System.currentTimeMillis();
                AlarmVolumeRamp alarmVolumeRamp = new AlarmVolumeRamp(startedAt, j, service, player);
                service.activeRamp = alarmVolumeRamp;
                // The first ramp step runs 200 ms later, with the start time and release time
                // passed to the ramp.
                handler.postDelayed(alarmVolumeRamp, 200L);
            }
        }
    }
}
