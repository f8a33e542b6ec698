// Stand-in for androidx.compose.ui.semantics.SemanticsConfiguration (Compose): plain values, nothing is drawn.
package semantics;

import java.util.LinkedHashMap;
import java.util.Map;

public class SemanticsConfig {
    public final Map<Object, Object> props = new LinkedHashMap<>();
    public boolean merging;
    public boolean clearing;
}
