// Stand-in for androidx.compose.ui.node.NodeCoordinator (Compose): plain values, nothing is drawn.
package q0;

public class V_2 implements o0.n_2 {
    public androidx.compose.ui.node.a_2 x;
    public V_2 parent;
    public V_2 z;
    public long position;
    public long size;

    @Override
    public o0.n_2 s() {
        return parent;
    }

    @Override
    public long v() {
        return size;
    }

    @Override
    public long n(long relativeToLocal) {
        float x = a0.c_2.d(relativeToLocal);
        float y = a0.c_2.e(relativeToLocal);
        for (V_2 c = this; c != null; c = c.parent) {
            x += a0.c_2.d(c.position);
            y += a0.c_2.e(c.position);
        }
        return app.magic.util.H_2.b(x, y);
    }

    // There is no window offset here, so window and root coordinates agree.
    @Override
    public long z(long relativeToLocal) {
        return n(relativeToLocal);
    }

    /**
     * The clipBounds flag is ignored here, so the box is never clipped to ancestor bounds as
     * Compose does when it is true.
     */
    @Override
    public a0.d_2 P(o0.n_2 source, boolean clipBounds) {
        long origin = n(0L);
        long topLeft = source.n(0L);
        float left = a0.c_2.d(topLeft) - a0.c_2.d(origin);
        float top = a0.c_2.e(topLeft) - a0.c_2.e(origin);
        long sourceSize = source.v();
        return new a0.d_2(left, top, left + (int) (sourceSize >> 32), top + (int) sourceSize);
    }
}
