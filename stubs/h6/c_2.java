// Stand-in for kotlin.jvm.functions.Function1 under R8's minified name: c(x) is invoke(x).
package h6;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1 {
    Object c(Object value);

    @Override
    default Object invoke(Object value) {
        return c(value);
    }
}
