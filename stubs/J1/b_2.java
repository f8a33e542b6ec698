// Stand-in for androidx.media3.common.audio.AudioProcessor.AudioFormat under its minified name.
package J1;

public final class b_2 {
    /** The minified NOT_SET. */
    public static final b_2 e = new b_2(-1, -1, -1);
    /** The minified sampleRate, channelCount, encoding and bytesPerFrame. */
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public b_2(int sampleRate, int channelCount, int encoding) {
        a = sampleRate;
        b = channelCount;
        c = encoding;
        // 16-bit PCM (encoding 2) is two bytes a sample.
        d = encoding == 2 ? channelCount * 2 : -1;
    }

    @Override
    public String toString() {
        return "AudioFormat[sampleRate=" + a + ", channelCount=" + b + ", encoding=" + c + "]";
    }
}
