// Stand-in for R8's merged listener holder under its minified name: p is the MediaCodecAudioRenderer it listens for.
package M5;

public class c_2 {
    public final Object p;

    public c_2(Object p) {
        this.p = p;
    }
}
