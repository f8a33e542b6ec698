// Stand-in for kotlin.jvm.functions.Function0 under R8's minified name: d() is invoke().
package h6;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0 {
    Object d();

    @Override
    default Object invoke() {
        return d();
    }
}
