// Stand-in for androidx.compose.runtime.ProvidedValue under R8's name.
package J;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidedValue;

public class l0_2 extends ProvidedValue<Object> {
    public l0_2(CompositionLocal<Object> local, Object value) {
        super(local, value);
    }
}
