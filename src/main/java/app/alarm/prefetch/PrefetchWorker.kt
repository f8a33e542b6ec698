package app.alarm.prefetch

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.alarm.audio.AudioCacheUtils
import access.AccessState
import app.alarm.ui2.DiagLog
import app.alarm.ui2.AlarmSyncManager
import app.alarm.upload.PrefetchUploader
import com.galradex.aialarm.prefetch.PrefetchAlarmReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONException

/**
 * Drains [PrefetchQueue] one task at a time, calling [AudioCacheUtils.ensureForAlarm]
 * for each. A `Mutex` guards [start] so that only one worker coroutine runs at a time.
 *
 *  - A failed task stays in the queue and the loop waits 2s (if online) or 30s
 *    (if offline) before retrying.
 *  - A slot that fails 3 times is dropped.
 *  - Slots whose entry no longer exists, or is not library-mode, are dropped without
 *    counting as failures.
 *
 * When the loop ends, the watchdog alarm is cancelled.
 *
 * Per-run caching: a run-scoped `Set<alarmId>` records every alarm id for which
 * `ensureForAlarm` already succeeded. When the drain loop hits a task whose `alarmId`
 * is in the set, the task is treated as done without calling `ensureForAlarm` again.
 *
 * The set is cleared at the start and at the end of [runLoop].
 */
object PrefetchWorker {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = Mutex()
    private var job: Job? = null

    /**
     * The [PrefetchTask.key] of the task being processed, or null when idle.
     * Reset to `null` after each task and when the queue is empty.
     */
    private val wakeSignal = MutableStateFlow<String?>(null)
    /** Read-only view of [wakeSignal]. */
    val wakeFlow: StateFlow<String?> = wakeSignal.asStateFlow()

    /** Number of consecutive failures seen for each [PrefetchTask.key]. */
    private val failureCounts = mutableMapOf<String, Int>()

    /** Alarm ids for which `ensureForAlarm` already succeeded in this run. */
    private val syncedSlots = mutableSetOf<Int>()

    /** Starts the drain loop unless it is already running. */
    @JvmStatic
    fun start(ctx: Context) {
        scope.launch {
            mutex.withLock {
                // The check and the launch happen under the mutex, so two close calls to start
                // cannot both see no active job and start two loops.
                if (job?.isActive == true) return@launch
                // The application context is kept so the long-lived loop holds no Activity.
                job = scope.launch { runLoop(ctx.applicationContext) }
            }
        }
    }

    @JvmStatic
    suspend fun runLoop(t: Context) {
        DiagLog.info("PrefetchWorker", "runLoop start")
        failureCounts.clear()
        syncedSlots.clear()
        while (scope.isActive) {
            // Only the head is read; a task stays queued until markDone, so a failed task is
            // retried next, ahead of later tasks.
            val task = synchronized(PrefetchQueue.INSTANCE) { PrefetchQueue.INSTANCE.loadQueue(t).firstOrNull() as PrefetchTask? }
            if (task == null) {
                DiagLog.info("PrefetchWorker", "runLoop: queue empty, exit")
                wakeSignal.value = null
                break
            }
            wakeSignal.value = task.key()
            // A throw counts as a failure like a false result, so one bad task cannot end the
            // loop.
            val ok = runCatching { downloadOne(t, task) }
                .onFailure { DiagLog.warn("PrefetchWorker", "downloadOne threw for ${task.key()}: ${it.message}") }
                .getOrDefault(false)
            if (ok) {
                PrefetchQueue.INSTANCE.removeTask(t, task)
                failureCounts.remove(task.key())
            } else {
                // For example, the third failure in a row for one key gives n = 3, and the task is
                // dropped instead of retried.
                val n = (failureCounts[task.key()] ?: 0) + 1
                failureCounts[task.key()] = n
                if (n >= 3) {
                    DiagLog.warn("PrefetchWorker", "drop slot=${task.key()} after $n failures")
                    PrefetchQueue.INSTANCE.removeTask(t, task)
                    failureCounts.remove(task.key())
                } else {
                    // With no ConnectivityManager, or if the check throws, the device is taken as
                    // online and the short delay applies. With no active network it is taken as
                    // offline.
                    val online = runCatching {
                        val cm = t.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                            ?: return@runCatching true
                        val n = cm.activeNetwork ?: return@runCatching false
                        cm.getNetworkCapabilities(n)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                    }.getOrDefault(true)
                    delay(if (online) 2000L else 30000L)
                }
            }
            // This runs after every task, whether it succeeded, failed or was dropped.
            PrefetchUploader.onTaskProcessed(t)
            wakeSignal.value = null
        }
        // Loop ended — cancel the watchdog alarm.
        (t.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .cancel(
                PendingIntent.getBroadcast(
                    t,
                    32529,
                    Intent(t, PrefetchAlarmReceiver::class.java).apply {
                        // cancel only matches a PendingIntent with the same request code, receiver
                        // and action, so changing any of them leaves the watchdog alarm set.
                        action = "com.example.alarm.prefetch.WATCHDOG"
                    },
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                ),
            )
        failureCounts.clear()
        syncedSlots.clear()
        // A task enqueued while this loop was finishing saw an active job in start, so the queue
        // is checked again under the mutex and a new loop is launched for it if needed.
        mutex.withLock {
            val pending = synchronized(PrefetchQueue.INSTANCE) { PrefetchQueue.INSTANCE.loadQueue(t).firstOrNull() } != null
            job = if (pending) scope.launch { runLoop(t) } else null
        }
    }

    /**
     * Prefetches the audio for one task. Returns true if the task is "done"
     * (consumed) — because the cell cap is reached, the alarm was already handled
     * in this run, the entry is gone or not library-mode, or `ensureForAlarm`
     * succeeded. Returns false to count it toward the 3-strike drop policy.
     */
    @Throws(JSONException::class)
    private fun downloadOne(context: Context, c: PrefetchTask): Boolean {
        // Cell cap, clamped to 1..32.
        val cap = AccessState.of(context).prefetchCap.coerceIn(1, 32)

        // Skip if the cap is already reached.
        val before = AudioCacheUtils.countCachedCells(c.level, context, c.personaSlug, c.goalSlug, c.language)
        // This check comes before the per-run set, so a full cell is skipped even for an alarm not
        // yet synced. Its id is not added to the set.
        if (before >= cap) {
            DiagLog.info("PrefetchWorker", "downloadOne skip ${c.key()}: cap reached ($before/$cap)")
            return true
        }
        // Several tasks can share one alarmId. After one succeeds, the rest of them return true
        // without calling ensureForAlarm again.
        if (c.alarmId in syncedSlots) {
            DiagLog.info(
                "PrefetchWorker",
                "downloadOne skip ${c.key()}: alarm=${c.alarmId} already synced this run",
            )
            return true
        }
        // A missing entry returns true, so it is dropped at once rather than after three failures.
        val entry = AlarmSyncManager.findAlarm(context, c.alarmId) ?: run {
            DiagLog.warn("PrefetchWorker", "downloadOne: entry ${c.alarmId} is gone \u2014 dropping ${c.key()}")
            return true
        }
        if (entry.audioMode != "library") {
            DiagLog.info(
                "PrefetchWorker",
                "downloadOne: entry ${c.alarmId} is not library-mode (${entry.audioMode}) \u2014 " +
                    "nothing to prefetch, dropping ${c.key()}",
            )
            return true
        }
        if (!AudioCacheUtils.ensureForAlarm(context, entry)) {
            DiagLog.warn("PrefetchWorker", "downloadOne: ensureForAlarm returned false for ${c.key()}")
            return false
        }
        // The id is recorded only after success, so a failed alarm is tried again on its next
        // task.
        syncedSlots.add(c.alarmId)
        val after = AudioCacheUtils.countCachedCells(c.level, context, c.personaSlug, c.goalSlug, c.language)
        DiagLog.info(
            "PrefetchWorker",
            "downloadOne ok: ${c.key()} cell cached $before -> $after (cap=$cap)",
        )
        return true
    }
}
