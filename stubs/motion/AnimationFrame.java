// Stand-in for androidx.compose.animation.core.AnimationScope (Compose): plain values, nothing is drawn.
package motion;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Keeps only a snapshot-state value and a one-float velocity.
 */
public class AnimationFrame {
    public final SnapshotMutableStateImpl valueState;
    public final FloatVector velocity;

    public AnimationFrame(Object value, float velocity) {
        valueState = SnapshotStateKt.mutableStateOf(value);
        this.velocity = new FloatVector(velocity);
    }
}
