// Stand-in for androidx.compose.runtime.CompositionLocalMap under the name runtime.Composer hands back.
package runtime;

import androidx.compose.runtime.CompositionLocalMap;

public class ImportSummary extends CompositionLocalMap {
    public ImportSummary(CompositionLocalMap map) {
        super(map, null);
    }
}
