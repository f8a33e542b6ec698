// Stand-in for a Compose state holding a ResolverHolder (Compose): plain values, nothing is drawn.
package animation;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;

public class ResolverStore {
    public final SnapshotMutableStateImpl resolverState = SnapshotStateKt.mutableStateOf(null);
}
