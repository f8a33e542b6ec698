// Stand-in for androidx.compose.animation.ContentTransform (Compose): plain values, nothing is drawn.
package motion;

public class ContentTransform extends animation.ContentTransformPair {
    public ContentTransform(animation.EnterTransition targetContentEnter, animation.ExitTransition initialContentExit) {
        super(targetContentEnter, initialContentExit);
    }
}
