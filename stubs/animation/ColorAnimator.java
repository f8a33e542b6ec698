// Stand-in for androidx.compose.animation.SingleValueAnimationKt (Compose): plain values, nothing is drawn.
package animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import graphics.ColorValue;

public class ColorAnimator {
    // animateColorAsState: nothing is drawn, so the state holds the target at once.
    public static runtime.State animateColorAsState(long targetValue, animspec.AnimationSpec animationSpec, String label,
            Composer composer, int changed, int defaults) {
        return SnapshotStateKt.mutableStateOf(new ColorValue(targetValue));
    }
}
