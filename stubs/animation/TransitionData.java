// Stand-in for androidx.compose.animation.TransitionData (Compose): plain values, nothing is drawn.
package animation;

public class TransitionData {
    public final Fade fade;
    public final SlideTransition slide;
    public final Object changeSize;
    public final Object scale;

    public TransitionData(Fade fade, SlideTransition slide, Object changeSize, Object scale, int mask) {
        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
        this.scale = scale;
    }

    // The other transition's parts win where it has them.
    TransitionData plus(TransitionData other) {
        return new TransitionData(other.fade != null ? other.fade : fade, other.slide != null ? other.slide : slide,
                other.changeSize != null ? other.changeSize : changeSize, other.scale != null ? other.scale : scale, 0);
    }
}
