// Stand-in for androidx.compose.runtime.CompositionLocalMap under R8's name.
package J;

import androidx.compose.runtime.CompositionLocalMap;

public class h0_2 extends CompositionLocalMap {
    public h0_2(CompositionLocalMap map) {
        super(map, null);
    }
}
