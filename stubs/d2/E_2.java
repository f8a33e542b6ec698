// Stand-in for androidx.media3.extractor.TrackOutput under its minified name.
package d2;

import java.io.IOException;

public interface E_2 {
    /** The minified format. */
    void a(I1.p_2 format);

    /** The minified sampleMetadata. */
    void b(long timeUs, int flags, int size, int offset, D_2 cryptoData);

    /** The minified sampleData(ParsableByteArray, length, sampleDataPart). */
    void c(L1.t_2 data, int length, int sampleDataPart);

    /** The minified sampleData(DataReader, length, allowEndOfInput). */
    int d(I1.i_2 input, int length, boolean allowEndOfInput) throws IOException;
}
