/*
 * Starts a MediaPlayer as soon as it reports prepared, so the caller never needs a separate start
 * call.
 */
package app.alarm.ui2;

import android.media.MediaPlayer;

public final class AutoStartPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
