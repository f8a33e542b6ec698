// Stand-in for kotlinx.coroutines builders under the app's name: launch is launch$default (start as ordinal + 1).
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.Symbol;

public class CoroutineLauncher {
    public static final Symbol pendingMarker = JobSupportKt.COMPLETING_WAITING_CHILDREN;

    /**
     * Takes start as its ordinal plus one (2 is LAZY), where launch$default takes the
     * CoroutineStart itself.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start - 1], block);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static Job newJob() {
        return JobKt.Job((Job) null);
    }

    public static Object unwrapResult(Object state) {
        return JobSupportKt.unboxState(state);
    }
}
