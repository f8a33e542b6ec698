/*
 * Self-rescheduling fade-in Runnable whose target type depends on variant. Variant 0 drives an
 * AlarmAudioService's fade level and music bed crossfader. Any other variant fades a preview
 * MediaPlayer and the shared preview music bed. Both compute the elapsed share of duration clamped
 * to 0..1, repost every 200 ms until it reaches 1, then clear the owner's fadeTask field.
 */
package app.alarm.ui2;

import android.media.MediaPlayer;

import com.galradex.aialarm.AlarmAudioService;

import api.ApiClient;
import reporting.ErrorReporter;

public final class VolumeFadeTask implements Runnable {
    public final int variant;
    public final long startTime;
    public final long duration;
    public final Object target;

    public VolumeFadeTask(long j, long j2, Object obj, int i) {
        this.variant = i;
        this.startTime = j;
        this.duration = j2;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // The clamped share is stored as fadeLevel even when no musicBed exists;
                // applyVolumes then pushes it into the crossfader.
                float clamp = ApiClient.clamp(((float) (System.currentTimeMillis() - this.startTime)) / ((float) this.duration), 0.0f, 1.0f);
                ((AlarmAudioService) this.target).fadeLevel = clamp;
                VolumeCrossfader volumeCrossfader = ((AlarmAudioService) this.target).musicBed;
                if (volumeCrossfader != null) {
                    volumeCrossfader.volume = ApiClient.clamp(clamp, 0.0f, 1.0f);
                    volumeCrossfader.applyVolumes();
                }
                if (clamp < 1.0f) {
                    ((AlarmAudioService) this.target).handler.postDelayed(this, 200);
                    return;
                }
                ((AlarmAudioService) this.target).fadeTask = null;
                return;
            default:
                // For example, halfway through, the preview plays at 0.5 and the music bed at
                // 0.175, which is 35% of it.
                float clamp2 = ApiClient.clamp(((float) (System.currentTimeMillis() - this.startTime)) / ((float) this.duration), 0.0f, 1.0f);
                MediaPlayer player = (MediaPlayer) this.target;
                try {
                    player.setVolume(clamp2, clamp2);
                } catch (Throwable th) {
                    ErrorReporter.report(th);
                }
                // Each setVolume has its own try, so a failure on one player still lets the other
                // update and the fade keep rescheduling.
                try {
                    MediaPlayer mediaPlayer = PreviewPlayer.musicBedPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(clamp2 * 0.35f, clamp2 * 0.35f);
                    }
                } catch (Throwable th2) {
                    ErrorReporter.report(th2);
                }
                if (clamp2 < 1.0f) {
                    PreviewPlayer.mainHandler.postDelayed(this, 200);
                    return;
                } else {
                    PreviewPlayer.fadeTask = null;
                    return;
                }
        }
    }
}
