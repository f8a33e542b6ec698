// Stand-in for androidx.compose.runtime.CompositionLocalMap (composer.currentCompositionInfo()).
package runtime;

import androidx.compose.runtime.CompositionLocalMap;

public class CompositionInfo extends CompositionLocalMap {
    public CompositionInfo(CompositionLocalMap map) {
        super(map, null);
    }
}
