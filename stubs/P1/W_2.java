// Stand-in for androidx.media3.exoplayer.PlaybackInfo under its minified name.
package P1;

public final class W_2 {
    /** The minified timeline, periodId, requestedContentPositionUs and positionUs. */
    public final I1.Q_2 a;
    public final W1.z_2 b;
    public final long d;
    public final long s;

    public W_2(I1.Q_2 timeline, W1.z_2 periodId, long requestedContentPositionUs, long positionUs) {
        a = timeline;
        b = periodId;
        d = requestedContentPositionUs;
        s = positionUs;
    }
}
