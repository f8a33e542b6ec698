// Stand-in for androidx.media3.exoplayer.source.ProgressiveMediaPeriod under its minified name: the seek map it was given.
package W1;

public class P_2 {
    public d2.y_2 seekMap;

    /** The minified setSeekMap. */
    public void B(d2.y_2 seekMap) {
        this.seekMap = seekMap;
    }
}
