// Stand-in for androidx.media3.common.Timeline.Period under its minified name.
package I1;

public final class O_2 {
    /** The minified uid and positionInWindowUs. */
    public Object uid;
    public long e;
}
