// Stand-in for androidx.media3.exoplayer.PlaylistTimeline under its minified name: the timelines of its windows.
package P1;

public final class b0_2 extends I1.Q_2 {
    /** The minified timelines. */
    public final I1.Q_2[] h;

    public b0_2(I1.Q_2[] timelines) {
        h = timelines;
    }

    @Override
    public boolean p() {
        return h.length == 0;
    }
}
