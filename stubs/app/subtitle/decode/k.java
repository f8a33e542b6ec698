// Stand-in for androidx.media3.extractor.text.SubtitleParser.OutputOptions under its minified name.
package app.subtitle.decode;

public final class k {
    /** The minified allCues(). */
    public static final k c = new k();
}
