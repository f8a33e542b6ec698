// Stand-in for media3's merged ListenerSet.Event lambda under its minified name (kind 20: audio disabled, which no
// listener here handles).
package Q1;

public final class b_2 implements L1.i_2 {
    /** The int is R8's merged-constructor tag. */
    public b_2(int kind) {
    }

    @Override
    public void c(Object listener) {
    }
}
