// Stand-in for androidx.media3.exoplayer.ExoPlayerImpl as media-metrics registration reaches it: its analytics listeners.
package player;

import java.util.concurrent.CopyOnWriteArraySet;

public class MediaSourceHandle {
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();

    /** Stand-in for androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector: the listeners it tells. */
    public static final class AnalyticsCollector {
        public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    }
}
