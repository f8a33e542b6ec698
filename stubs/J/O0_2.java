// Stand-in for androidx.compose.runtime.StaticProvidableCompositionLocal under R8's name: a(value) = provides.
package J;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;

public class O0_2 extends StaticProvidableCompositionLocal<Object> {
    public O0_2(Function0 defaultFactory) {
        super(defaultFactory);
    }

    public l0_2 a(Object value) {
        return new l0_2(this, value);
    }
}
