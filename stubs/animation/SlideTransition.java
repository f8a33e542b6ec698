// Stand-in for androidx.compose.animation.Slide (Compose): plain values, nothing is drawn.
package animation;

import animspec.AnimationSpec;

public class SlideTransition {
    public final SlideOffsetLambda slideOffset;
    public final AnimationSpec animationSpec;

    public SlideTransition(SlideOffsetLambda slideOffset, AnimationSpec animationSpec) {
        this.slideOffset = slideOffset;
        this.animationSpec = animationSpec;
    }
}
