// Stand-in for androidx.compose.animation.core.AnimationSpec (Compose): plain values, nothing is drawn.
package app.slider;

public class MotionSpec extends animspec.AnimationSpec {
    public MotionSpec(int durationMillis, int delay, Object easing) {
        super(durationMillis, delay, easing);
    }
}
