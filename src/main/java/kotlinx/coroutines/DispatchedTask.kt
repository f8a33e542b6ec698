/*
 * Base for a task that a dispatcher runs to resume a continuation with a stored state. run unwraps
 * the DispatchedContinuation and passes its context and element to x6.a_2.l before resuming, then
 * to x6.a_2.f afterwards. It reads the state from i and resumes with a cancellation, with the
 * exception from d, or with the value from e. Subclasses supply b, c and i, and may override d and
 * e. Any throwable escaping this, or a null task context, reaches handleFatalException. That
 * method reports it through y_2.n on the continuation's context.
 */
package kotlinx.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.DispatchedContinuation
import app.coroutines.e0_2
import app.coroutines.o_2
import app.coroutines.u_2
import app.coroutines.y_2

internal abstract class DispatchedTask<in T> internal constructor(
    @JvmField var r: Int
) : z6.h(0L, z6.j_2.g) {
    /** Called when the job was cancelled before the state could be delivered. */
    abstract fun b(state: Any?, cause: CancellationException)

    /** The continuation this task resumes. */
    abstract fun c(): Continuation<T>

    /** The exception carried by the state, if any. */
    open fun d(state: Any?): Throwable? =
        (state as? o_2)?.a

    /** The value to resume with when the state carries no exception. */
    @Suppress("UNCHECKED_CAST")
    open fun <R> e(state: Any?): R =
        state as R

    /** The state to resume with. */
    abstract fun i(): Any?

    final override fun run() {
        val taskContext = q
        var fatalException: Throwable? = null
        try {
            @Suppress("UNCHECKED_CAST")
            val delegate = c() as DispatchedContinuation<T>
            val continuation = delegate.t
            val countOrElement = delegate.v
            val context = continuation.context
            val oldValue = x6.a_2.l(context, countOrElement)
            val undispatchedCompletion =
                if (oldValue !== x6.a_2.f) y_2.x(continuation, context, oldValue) else null
            try {
                val state = i()
                val exception = d(state)
                // modes 1 and 2 are cancellable: look up the job only then
                val job = if (exception == null && (r == 1 || r == 2)) continuation.context[u_2.q] else null
                // If job.a() returns false, b receives the state and the continuation fails with
                // the job's cancellation exception instead of getting the value.
                if (job != null && !job.a()) {
                    val cancellationException = (job as e0_2).G()
                    b(state, cancellationException)
                    continuation.resumeWith(Result.failure(cancellationException))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resumeWith(Result.success(e(state)))
                }
            } finally {
                if (undispatchedCompletion == null || undispatchedCompletion.g0()) {
                    x6.a_2.f(context, oldValue)
                }
            }
        } catch (t: Throwable) {
            // dispatcher error, reported to the context's exception handler
            fatalException = t
        } finally {
            // checkNotNull turns a null taskContext into an exception that is reported the same
            // way as a dispatcher error.
            val result = runCatching { checkNotNull(taskContext) }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    internal fun handleFatalException(
        exception: Throwable?,
        finallyException: Throwable?
    ) {
        if (exception === null && finallyException === null) return
        // When both failed, both are passed to e3.t_2.h, and the first is then used as the
        // reported cause.
        if (exception !== null && finallyException !== null) {
            e3.t_2.h(exception, finallyException)
        }

        val cause = exception ?: finallyException
        val reason = T5.f_2(
            "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        y_2.n(c().context, reason)
    }
}
