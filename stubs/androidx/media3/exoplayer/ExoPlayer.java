// Stand-in for androidx.media3.exoplayer.ExoPlayer: plays nothing, but keeps its state and tells its listeners
// (on the main looper) when prepare or stop changes it.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import java.util.concurrent.CopyOnWriteArrayList;

public interface ExoPlayer extends Player {
    final class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new SilentPlayer();
        }
    }

    final class SilentPlayer implements ExoPlayer {
        private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
        private final Handler main = new Handler(Looper.getMainLooper());
        private int state = STATE_IDLE;
        public MediaItem mediaItem;
        public boolean playWhenReady;
        public float volume = 1f;
        public int repeatMode;

        @Override
        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        @Override
        public void setMediaItem(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        @Override
        public void prepare() {
            // Goes straight to ready, even with no media item; ExoPlayer buffers first, and with
            // nothing to play it ends.
            setState(STATE_READY);
        }

        @Override
        public void stop() {
            setState(STATE_IDLE);
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
        }

        @Override
        public void setVolume(float volume) {
            // Kept as given; ExoPlayer clamps the volume to 0 through 1.
            this.volume = volume;
        }

        @Override
        public void setRepeatMode(int repeatMode) {
            this.repeatMode = repeatMode;
        }

        /** Nothing is loaded, so the duration is unknown (C.TIME_UNSET). */
        @Override
        public long getDuration() {
            return -9223372036854775807L;
        }

        @Override
        public long getCurrentPosition() {
            // The position never advances here.
            return 0L;
        }

        @Override
        public void release() {
            listeners.clear();
            state = STATE_IDLE;
        }

        private void setState(int newState) {
            if (state == newState) {
                return;
            }
            state = newState;
            main.post(() -> {
                for (Listener listener : listeners) {
                    listener.onPlaybackStateChanged(newState);
                }
            });
        }
    }
}
