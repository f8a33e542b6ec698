// Stand-in for media3's merged ListenerSet.Event lambda under its minified name: a skip-silence change, which no
// listener here handles.
package P1;

public final class w_2 implements L1.i_2 {
    public final boolean enabled;

    public w_2(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void c(Object listener) {
    }
}
