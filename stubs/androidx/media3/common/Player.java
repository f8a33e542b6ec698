// Stand-in for androidx.media3.common.Player: the player calls used here, with listeners told of state changes.
package androidx.media3.common;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_READY = 3;

    void addListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void stop();

    void setPlayWhenReady(boolean playWhenReady);

    void setVolume(float volume);

    void setRepeatMode(int repeatMode);

    long getDuration();

    long getCurrentPosition();

    void release();

    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }
    }
}
