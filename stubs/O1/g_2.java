// Stand-in for androidx.media3.decoder.DecoderOutputBuffer under its minified name.
package O1;

public abstract class g_2 {
    /** The minified flags, timeUs and shouldBeSkipped. */
    public int q;
    public long r;
    public boolean s;

    /** The minified clear. */
    public void m() {
        q = 0;
        r = 0L;
        s = false;
    }

    /** The minified release. */
    public abstract void n();
}
