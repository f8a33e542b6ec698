// Stand-in for androidx.media3.extractor.text.cea.CeaDecoder under its minified name: its pool of free output buffers.
package B2;

import java.util.ArrayDeque;

public class j_2 {
    /** The minified availableOutputBuffers. */
    public final ArrayDeque<Object> b = new ArrayDeque<>();
}
