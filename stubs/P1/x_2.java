// Stand-in for androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener under its minified name.
package P1;

public final class x_2 {
    /** The minified outer player. */
    public final A_2 a;

    public x_2(A_2 player) {
        a = player;
    }
}
