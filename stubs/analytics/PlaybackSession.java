// Stand-in for androidx.media3.exoplayer.analytics.PlayerId: a player's name and its metrics session id.
package analytics;

import android.media.metrics.LogSessionId;

public final class PlaybackSession {
    public final LogSessionId logSessionId;
    public final String name;

    public PlaybackSession(LogSessionId logSessionId, String name) {
        this.logSessionId = logSessionId;
        this.name = name;
    }
}
