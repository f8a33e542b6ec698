// Stand-in for androidx.media3.decoder.DecoderInputBuffer under its minified name.
package O1;

public class f_2 {
    public final int bufferReplacementMode;

    public f_2(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }
}
