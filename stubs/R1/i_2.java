// Stand-in for media3's merged audio-event Runnable under its minified name: nothing here listens for audio-track
// events, so it tells no one.
package R1;

public final class i_2 implements Runnable {
    /** The arguments are the dispatcher, the track config and R8's merged-constructor tag. */
    public i_2(m3.l dispatcher, k config, int kind) {
    }

    @Override
    public void run() {
    }
}
