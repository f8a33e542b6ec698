// Stand-in for androidx.compose.animation.Fade (Compose): plain values, nothing is drawn.
package animation;

import animspec.AnimationSpec;

public class Fade {
    public final AnimationSpec animationSpec;

    public Fade(AnimationSpec animationSpec) {
        this.animationSpec = animationSpec;
    }
}
