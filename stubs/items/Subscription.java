// Stand-in for a Compose listener list with an active flag (Compose): plain values, nothing is drawn.
package items;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.ArrayList;
import java.util.List;

public class Subscription {
    public final List<Listener> listeners = new ArrayList<>();
    public final SnapshotMutableStateImpl state = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
}
