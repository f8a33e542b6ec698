// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl (Compose): plain values, nothing is drawn.
package R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public class b_2 implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object> {
    public final int key;
    public final Object block;

    public b_2(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    /**
     * Unlike Compose, no restart group opens under key, no scope is tracked, and null blocks
     * return Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        return block == null ? kotlin.Unit.INSTANCE : ((Function2) block).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return block == null ? kotlin.Unit.INSTANCE : ((Function3) block).invoke(scope, composer, changed);
    }

    @Override
    public Object invoke(Object scope, Object value, Object composer, Object changed) {
        return block == null ? kotlin.Unit.INSTANCE : ((Function4) block).invoke(scope, value, composer, changed);
    }
}
