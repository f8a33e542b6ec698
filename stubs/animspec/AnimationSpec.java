// Stand-in for androidx.compose.animation.core.TweenSpec (Compose): plain values, nothing is drawn.
package animspec;

public class AnimationSpec {
    public final int durationMillis;
    public final int delay;
    public final Object easing;

    public AnimationSpec(int durationMillis, int delay, Object easing) {
        this.durationMillis = durationMillis;
        this.delay = delay;
        this.easing = easing;
    }
}
