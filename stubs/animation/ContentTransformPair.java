// Stand-in for androidx.compose.animation.ContentTransform (Compose): plain values, nothing is drawn.
package animation;

public class ContentTransformPair {
    public final EnterTransition targetContentEnter;
    public final ExitTransition initialContentExit;

    public ContentTransformPair(EnterTransition targetContentEnter, ExitTransition initialContentExit) {
        this.targetContentEnter = targetContentEnter;
        this.initialContentExit = initialContentExit;
    }
}
