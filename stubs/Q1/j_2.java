// Stand-in for androidx.media3.exoplayer.analytics.MediaMetricsListener under its minified name: per-session
// bandwidth totals.
package Q1;

import java.util.HashMap;

public class j_2 {
    /** The minified sessionManager, bandwidthBytes and bandwidthTimeMs. */
    public final SessionManager b;
    public final HashMap<String, Long> g = new HashMap<>();
    public final HashMap<String, Long> h = new HashMap<>();

    public j_2(SessionManager sessionManager) {
        b = sessionManager;
    }

    /** Stand-in for androidx.media3.exoplayer.analytics.PlaybackSessionManager. */
    public interface SessionManager {
        /** The minified getSessionForMediaPeriodId. */
        String c(I1.Q_2 timeline, W1.z_2 mediaPeriodId);
    }
}
