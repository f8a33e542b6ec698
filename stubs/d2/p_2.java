// Stand-in for androidx.media3.extractor.ExtractorsFactory under its minified name.
package d2;

public interface p_2 {
    /** The minified createExtractors. */
    m_2[] f();
}
