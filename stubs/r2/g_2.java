// Stand-in for androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate under its minified name.
package r2;

public interface g_2 {
    /** The minified evaluate(majorVersion, id0, id1, id2, id3). */
    boolean a(int majorVersion, int id0, int id1, int id2, int id3);
}
