// Stand-in for androidx.compose.animation.core.AnimationSpecKt (Compose): plain values, nothing is drawn.
package animspec;

public class AnimationSpecs {
    // tween$default: bit 1 of mask leaves the delay at 0; bit 2 leaves the easing at its default (null here).
    public static AnimationSpec tween$default(int durationMillis, int delay, Object easing, int mask) {
        return new AnimationSpec(durationMillis, (mask & 2) != 0 ? 0 : delay, (mask & 4) != 0 ? null : easing);
    }
}
