// Stand-in for androidx.media3.exoplayer.ExoPlayerImpl.MediaSourceHolderSnapshot under its minified name.
package P1;

public final class z_2 {
    /** The minified timeline. */
    public I1.Q_2 b;

    public z_2(I1.Q_2 timeline) {
        b = timeline;
    }
}
