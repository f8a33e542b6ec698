// Stand-in for androidx.compose.animation.ExitTransition (Compose): plain values, nothing is drawn.
package common;

public class ExitTransition extends animation.ExitTransition {
    public ExitTransition(animation.TransitionData data) {
        super(data);
    }
}
