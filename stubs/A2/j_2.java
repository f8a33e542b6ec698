// Stand-in for androidx.media3.extractor.text.SubtitleParser.Factory under its minified name.
package A2;

public interface j_2 {
    /** The minified UNSUPPORTED factory. */
    j_2 a = new j_2() {
    };
}
