// Stand-in for androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig under its minified name.
package R1;

/**
 * Holds only three of media3's fields: no tunneling, offload or buffer size.
 */
public final class k {
    public final int encoding;
    public final int sampleRate;
    public final int channelConfig;

    public k(int encoding, int sampleRate, int channelConfig) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
    }
}
