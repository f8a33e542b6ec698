// Stand-in for androidx.compose.animation.EnterTransition (Compose): plain values, nothing is drawn.
package common;

public class EnterTransition extends animation.EnterTransition {
    public EnterTransition(animation.TransitionData data) {
        super(data);
    }
}
