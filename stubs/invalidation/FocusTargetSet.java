// Stand-in for androidx.compose.ui.focus.FocusInvalidationManager (Compose): keeps the nodes scheduled for a focus invalidation; nothing is drawn.
package invalidation;

import java.util.LinkedHashSet;
import java.util.Set;

public class FocusTargetSet {
    public final Set<Object> eventNodes = new LinkedHashSet<>();

    public void scheduleInvalidation(Set<Object> nodes, Object node) {
        nodes.add(node);
    }
}
