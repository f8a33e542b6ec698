// Stand-in for androidx.compose.foundation.FocusedBoundsNode (Compose): plain values, nothing is drawn.
package widgets;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public class FocusBoundsNode {
    public boolean attached;
    public Function1 onPositioned;
    public final Map<Object, Object> locals = new HashMap<>();

    public Object getLocal(Object key) {
        return locals.get(key);
    }
}
