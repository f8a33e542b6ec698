// Stand-in for androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime under its minified name.
package Q1;

public final class a_2 {
    /** The minified timeline and mediaPeriodId. */
    public final I1.Q_2 b;
    public final W1.z_2 d;

    public a_2(I1.Q_2 timeline, W1.z_2 mediaPeriodId) {
        b = timeline;
        d = mediaPeriodId;
    }
}
