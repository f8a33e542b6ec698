// Stand-in for androidx.media3.extractor.metadata.MetadataInputBuffer under its minified name: t = data.
package m2;

import java.nio.ByteBuffer;

public class a_2 {
    /** The minified data. */
    public ByteBuffer t;
}
