// Stand-in for R8's merged media3 lambda under its minified name: kind 0 adds each decoded batch to a list builder;
// q is the captured object (the builder, or a decoder's buffer pool).
package app.subtitle.decode;

public final class i_2 implements L1.d_2 {
    private final int kind;
    public final Object q;

    public i_2(int kind, Object q) {
        this.kind = kind;
        this.q = q;
    }

    @Override
    public void a(Object value) {
        if (kind == 0) {
            ((Y4.D_2) q).add(value);
        }
    }
}
