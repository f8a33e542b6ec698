// Stand-in for androidx.compose.runtime.EffectsKt: LaunchedEffect starts its block on the main thread, and again
// (cancelling the last) on a pass where its key changed.
package androidx.compose.runtime;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class EffectsKt {
    public static void LaunchedEffect(Object key1, Function2 block, Composer composer, int changed) {
        composer.startReplaceableGroup(1179185413);
        boolean invalid = composer.changed(key1);
        Object last = composer.rememberedValue();
        if (invalid || last == Composer.Companion.Empty) {
            if (last instanceof Job) ((Job) last).cancel(null);
            composer.updateRememberedValue(BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block));
        }
        composer.endReplaceableGroup();
    }
}
