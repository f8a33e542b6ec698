// Stand-in for androidx.compose.animation.AnimatedContentKt (Compose): nothing animates, the content shows the target state once.
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class AnimatedContentKt {
    public static void AnimatedContent(Object targetState, Object modifier, Function1 transitionSpec, Object contentAlignment,
            String label, Function1 contentKey, Function4 content, Composer composer, int changed) {
        content.invoke(new animation.AnimatedContentScope(), targetState, composer, 0);
    }
}
