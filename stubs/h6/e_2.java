// Stand-in for kotlin.jvm.functions.Function2 under R8's minified name: k(a, b) is invoke(a, b).
package h6;

import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2 {
    Object k(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return k(first, second);
    }
}
