// Stand-in for androidx.work.CoroutineWorker: doWork runs in runBlocking on WorkManager's executor.
package androidx.work

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.runBlocking

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    open suspend fun doWork(): Result = a()

    /** The minified doWork that some subclasses override instead. */
    open suspend fun a(): Result = throw IllegalStateException("doWork is not implemented")

    /** The minified getForegroundInfo. */
    open fun b(): Any = throw IllegalStateException("Expedited work requires getForegroundInfo")

    final override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        try {
            future.set(runBlocking { doWork() })
        } catch (t: Throwable) {
            future.setException(t)
        }
        return future
    }
}
