// Stand-in for androidx.compose.animation.core.Transition (Compose): plain values, nothing is drawn.
package transition;

public class TransitionState {
}
