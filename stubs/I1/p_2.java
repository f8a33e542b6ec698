// Stand-in for androidx.media3.common.Format under its minified name: the fields the callers read, rebuilt through o_2.
package I1;

public final class p_2 {
    /** The minified sampleMimeType and subsampleOffsetUs. */
    public final String n;
    public final long s;
    private final String codecs;
    private final int cueReplacementBehavior;

    public p_2(o_2 builder) {
        n = builder.m;
        s = builder.r;
        codecs = builder.j;
        cueReplacementBehavior = builder.H;
    }

    /** The minified buildUpon. */
    public o_2 a() {
        o_2 builder = new o_2();
        builder.m = n;
        builder.j = codecs;
        builder.r = s;
        builder.H = cueReplacementBehavior;
        return builder;
    }

    @Override
    public String toString() {
        return "Format(" + n + ", " + codecs + ")";
    }
}
