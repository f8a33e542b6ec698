// Stand-in for androidx.media3.exoplayer.ExoPlaybackException under its minified name.
package P1;

public class m_2 extends Exception {
    public m_2(String message, Throwable cause) {
        super(message, cause);
    }
}
