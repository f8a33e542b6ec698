// Stand-in for androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState (Compose): plain values, nothing is drawn.
package app.slider;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;

public class SliderState {
    public Float lastStart;
    public Float lastEnd;
    public Work job;
    public final Transition flow = new Transition();
    public boolean busy;
    public boolean dirty;

    // The owning InfiniteTransition: state says whether it is running.
    public static class Transition {
        public final SnapshotMutableStateImpl state = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
    }
}
