// Stand-in for androidx.lifecycle.Z_2, the minified LifecycleOwnerKt + RepeatOnLifecycleKt: f = lifecycleScope, h = repeatOnLifecycle(STARTED).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

object Z_2 {
    @JvmStatic
    fun f(owner: LifecycleOwner): LifecycleCoroutineScope = LifecycleOwnerKt.getLifecycleScope(owner)

    /** Runs [block] each time [owner] reaches STARTED, cancels it on STOP, returns on DESTROY. */
    @JvmStatic
    suspend fun h(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        coroutineScope {
            withContext(Dispatchers.Main.immediate) {
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@withContext
                var job: Job? = null
                var observer: LifecycleEventObserver? = null
                try {
                    suspendCancellableCoroutine<Unit> { cont ->
                        val mutex = Mutex()
                        observer = LifecycleEventObserver { _, event ->
                            when (event) {
                                Lifecycle.Event.ON_START ->
                                    job = this@coroutineScope.launch { mutex.withLock { coroutineScope { block() } } }
                                Lifecycle.Event.ON_STOP -> { job?.cancel(); job = null }
                                Lifecycle.Event.ON_DESTROY -> cont.resume(Unit)
                                else -> {}
                            }
                        }
                        lifecycle.addObserver(observer!!)
                    }
                } finally {
                    job?.cancel()
                    observer?.let { lifecycle.removeObserver(it) }
                }
            }
        }
    }
}
