// Stand-in for androidx.media3.exoplayer.audio.MediaCodecAudioRenderer under its minified name.
package R1;

public class B_2 {
    /** The minified eventDispatcher. */
    public final m3.l S0;

    public B_2(m3.l eventDispatcher) {
        S0 = eventDispatcher;
    }
}
