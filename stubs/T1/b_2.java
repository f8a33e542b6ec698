// Stand-in for androidx.media3.decoder.SimpleDecoder under its minified name: released output buffers are cleared
// and pooled for reuse.
package T1;

import java.util.ArrayDeque;

public abstract class b_2 {
    public final ArrayDeque<O1.g_2> availableOutputBuffers = new ArrayDeque<>();

    /** The minified releaseOutputBuffer. */
    public void l(O1.g_2 buffer) {
        synchronized (availableOutputBuffers) {
            buffer.m();
            availableOutputBuffers.add(buffer);
        }
    }
}
