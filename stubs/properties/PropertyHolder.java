// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyReceiver (Compose): plain values, nothing is drawn.
package properties;

import java.util.LinkedHashMap;
import java.util.Map;

public class PropertyHolder {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public void bind(Events key, Binding binding) {
        values.put(key, binding);
    }
}
