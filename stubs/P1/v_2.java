// Stand-in for media3's merged ListenerSet.Event lambda under its minified name: a video size change, which no
// listener here handles.
package P1;

public final class v_2 implements L1.i_2 {
    public final I1.a0_2 videoSize;

    public v_2(I1.a0_2 videoSize) {
        this.videoSize = videoSize;
    }

    @Override
    public void c(Object listener) {
    }
}
