/*
 * Handles the primary player becoming ready by storing the clip length in the shared
 * VolumeCrossfader and, if autoPlay is set, starting playback. The work happens once per fader:
 * after duration is set, or after the fader has stopped, the method returns early. Clips of two
 * seconds or less switch the primary player to repeat mode and stop the secondary player instead
 * of using crossfades.
 */
package app.alarm.ui2;

import androidx.media3.common.Player;

import kotlin.Result;
import kotlin.ResultKt;

public final class PlayerStateListener implements Player.Listener {

    public final VolumeCrossfader fader;

    public PlayerStateListener(VolumeCrossfader volumeCrossfader) {
        this.fader = volumeCrossfader;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        Object obj;
        // 3 is Player.STATE_READY; every other state is ignored.
        if (state == 3) {
            VolumeCrossfader volumeCrossfader = this.fader;
            if (volumeCrossfader.duration > 0 || volumeCrossfader.stopped) {
                return;
            }
            // Fallback used when getDuration throws, equal to the unknown-duration marker checked
            // below.
            long duration = -9223372036854775807L;
            try {
                obj = volumeCrossfader.primaryPlayer.getDuration();
            } catch (Throwable th) {
                obj = ResultKt.createFailure(th);
            }
            if (obj instanceof Result.Failure) {
                obj = Long.valueOf(duration);
            }
            duration = ((Number) obj).longValue();
            // -9223372036854775807 marks an unknown duration.
            if (duration == -9223372036854775807L || duration <= 0) {
                return;
            }
            volumeCrossfader.duration = duration;
            // For example, a 1500 ms clip sets shortClip and loops on its own, while a 2001 ms
            // clip takes the crossfade path.
            if (duration <= 2000) {
                volumeCrossfader.shortClip = true;
                try {
                    // 1 is Player.REPEAT_MODE_ONE.
                    volumeCrossfader.primaryPlayer.setRepeatMode(1);
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
                try {
                    volumeCrossfader.secondaryPlayer.stop();
                } catch (Throwable th3) {
                    ResultKt.createFailure(th3);
                }
            }
            // Playback starts only if autoPlay is on and startPlayback has not already armed the
            // fader.
            if (!volumeCrossfader.autoPlay || volumeCrossfader.armed) {
                return;
            }
            volumeCrossfader.startPlayback();
        }
    }
}
