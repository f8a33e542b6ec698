// Stand-in for androidx.compose.animation.AnimatedContentTransitionScopeImpl size map (Compose): plain values, nothing is drawn.
package visuals;

import java.util.LinkedHashMap;
import java.util.Map;

public class SizeAnimationState {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
