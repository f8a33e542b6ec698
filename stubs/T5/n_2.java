// Stand-in for kotlin.UnsafeLazyImpl under R8's minified name: p is the initializer, q the value.
package T5;

import kotlin.jvm.functions.Function0;

public final class n_2 implements d_2 {
    public i6.i_2 p;
    public Object q = l.a;

    @Override
    public Object getValue() {
        if (q == l.a) {
            q = ((Function0) p).invoke();
            p = null;
        }
        return q;
    }

    @Override
    public boolean isInitialized() {
        return q != l.a;
    }
}
