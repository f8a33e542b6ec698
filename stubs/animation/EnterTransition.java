// Stand-in for androidx.compose.animation.EnterTransition (Compose): plain values, nothing is drawn.
package animation;

public class EnterTransition {
    public final TransitionData data;

    public EnterTransition(TransitionData data) {
        this.data = data;
    }

    public EnterTransition plus(EnterTransition other) {
        return new EnterTransition(data.plus(other.data));
    }
}
