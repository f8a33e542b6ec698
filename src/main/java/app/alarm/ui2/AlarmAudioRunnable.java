/*
 * Runs one of two follow-up steps on an AlarmAudioService for a given MediaPlayer, chosen by the
 * mode passed in. Mode 0 moves the service's playlist on to the next path, but only while the
 * given player is still the service's active one. Any other mode releases the player and then
 * stops the service with the reason "dismissed".
 */
package app.alarm.ui2;

import android.media.MediaPlayer;

import com.galradex.aialarm.AlarmAudioService;

import k6.a_2;

public final class AlarmAudioRunnable implements Runnable {
    public final int mode;
    public final AlarmAudioService service;
    public final MediaPlayer player;

    public AlarmAudioRunnable(AlarmAudioService alarmAudioService, MediaPlayer mediaPlayer, int mode) {
        this.mode = mode;
        this.service = alarmAudioService;
        this.player = mediaPlayer;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        MediaPlayer mediaPlayer = this.player;
        AlarmAudioService alarmAudioService = this.service;
        switch (mode) {
            case 0:
                // Advance the playlist only if the finished player is still the active one.
                MediaPlayer currentPlayer = alarmAudioService.player;
                if (currentPlayer != null && currentPlayer == mediaPlayer && !alarmAudioService.playlistPaths.isEmpty()) {
                    // The modulo wraps the cursor back to the start, e.g. with 3 paths a cursor of
                    // 2 becomes (2 + 1) % 3 = 0. The isEmpty check above keeps the divisor from
                    // being zero.
                    alarmAudioService.playlistCursor = (alarmAudioService.playlistCursor + 1) % alarmAudioService.playlistPaths.size();
                    alarmAudioService.playVariant(alarmAudioService.playlistPaths.get(alarmAudioService.playlistCursor));
                    return;
                }
                return;
            default:
                try {
                    // stopAndFinish below still runs if release throws, because the catch absorbs
                    // any Throwable.
                    mediaPlayer.release();
                } catch (Throwable th) {
                    a_2.m(th);
                }
                alarmAudioService.stopAndFinish("dismissed");
                return;
        }
    }
}
