// Stand-in for a Compose snapshot tracker (Compose): plain values, nothing is drawn.
package tracking;

import java.util.ArrayList;
import java.util.List;

public class TrackerState {
    public final List<Object> snapshots = new ArrayList<>();
}
