// Stand-in for androidx.media3.exoplayer.ExoPlayerImplInternal.PlaybackInfoUpdate under its minified name.
package J2;

public final class w_2 {
    /** The minified operationAcks, discontinuityReason, positionDiscontinuity and playbackInfo. */
    public int b;
    public int c;
    public boolean e;
    public P1.W_2 f;

    public w_2(P1.W_2 playbackInfo) {
        f = playbackInfo;
    }
}
