// Stand-in for androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector under its minified name: event times from
// the playing period, events sent to its listeners.
package Q1;

import java.util.concurrent.CopyOnWriteArrayList;

public class f_2 {
    /** The minified mediaPeriodQueueTracker. */
    public final Tracker d = new Tracker();
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    public I1.Q_2 timeline = new I1.Q_2();

    /** The minified generateEventTime. */
    public a_2 F(W1.z_2 mediaPeriodId) {
        return new a_2(timeline, mediaPeriodId);
    }

    /** The minified sendEvent. */
    public void I(a_2 eventTime, int eventFlag, L1.i_2 event) {
        for (Object listener : listeners) {
            event.c(listener);
        }
    }

    /** Stand-in for DefaultAnalyticsCollector.MediaPeriodQueueTracker: e is the playing period. */
    public static final class Tracker {
        public Object e;
    }
}
