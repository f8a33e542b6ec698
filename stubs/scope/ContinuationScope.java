// Stand-in for kotlinx.coroutines.internal.ScopeCoroutine under the app's name: tryResume is makeCompletingOnce.
package scope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public class ContinuationScope extends ScopeCoroutine {
    public ContinuationScope(CoroutineContext context, Continuation continuation) {
        super(context, continuation);
    }

    public final Object tryResume(Object result) {
        return makeCompletingOnce$kotlinx_coroutines_core(result);
    }
}
