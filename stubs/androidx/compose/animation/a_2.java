// Stand-in for androidx.compose.animation.AnimatedVisibilityKt under R8's names: a = AnimatedEnterExitImpl.
// Nothing animates here: the content runs once, without an AnimatedVisibilityScope.
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class a_2 {
    public static void a(transition.TransitionState transition, motion.ContentTransform visible, V.n_2 modifier,
            common.EnterTransition enter, common.ExitTransition exit, Function2 shouldDisposeBlock, Function3 content,
            Composer composer, int changed) {
        content.invoke(null, composer, 0);
    }
}
