// Stand-in for androidx.media3.extractor.text.SubtitleParser.OutputOptions under its minified name.
package A2;

public final class k {
    /** The minified startTimeUs. */
    public final long a;
    /** The minified outputAllCues. */
    public final boolean b;

    public k(long startTimeUs, boolean outputAllCues) {
        this.a = startTimeUs;
        this.b = outputAllCues;
    }
}
