// Stand-in for androidx.media3.common.Format.Builder under its minified name.
package I1;

public final class o_2 {
    /** The minified sampleMimeType, codecs, subsampleOffsetUs and cueReplacementBehavior. */
    public String m;
    public String j;
    public long r = Long.MAX_VALUE;
    public int H;
}
