// Stand-in for androidx.media3.exoplayer.analytics.MediaMetricsListener: the platform playback session metrics go to.
package analytics;

import android.content.Context;

public class MetricsSession {
    public final android.media.metrics.PlaybackSession playbackSession;

    public MetricsSession(Context context, android.media.metrics.PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }
}
