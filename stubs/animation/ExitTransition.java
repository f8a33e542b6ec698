// Stand-in for androidx.compose.animation.ExitTransition (Compose): plain values, nothing is drawn.
package animation;

public class ExitTransition {
    public final TransitionData data;

    public ExitTransition(TransitionData data) {
        this.data = data;
    }

    public ExitTransition plus(ExitTransition other) {
        return new ExitTransition(data.plus(other.data));
    }
}
