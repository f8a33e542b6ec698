/*
 * Keeps one broadcast alarm set a lead time before the earliest upcoming enabled alarm, or cancels
 * it when nothing is upcoming. schedule gets the next fire time through AlarmSyncManager and
 * clamps the target to at least a minimum gap from now. It then registers the PendingIntent from
 * createGuardIntent. Because its request code, action and receiver are fixed, each call replaces
 * or cancels that same single guard.
 */
package app.alarm.ui2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.galradex.aialarm.PrefireGuardReceiver
import java.util.concurrent.TimeUnit

object PrefireGuard {
    val LEAD_TIME_MILLIS: Long = TimeUnit.MINUTES.toMillis(5L)  // 5 min before next alarm
    val MIN_GAP_MILLIS: Long = TimeUnit.SECONDS.toMillis(60L)    // 60s safety gap

    const val FLAG_NONE = 0

    /** Schedules the guard shortly before the next fire, or cancels it when nothing is upcoming. */
    @JvmStatic
    fun schedule(ctx: Context) {
        val now = System.currentTimeMillis()
        val alarms = AlarmSyncManager.loadAlarms(ctx)
        val nextFire = alarms.asSequence()
            .filter { it.enabled }
            .mapNotNull { AlarmSyncManager.computeNextFire(it, now) }
            .filter { it > now }
            .minOrNull()

        if (nextFire == null) {
            val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Cancel failures are swallowed, so this branch never throws.
            try { am.cancel(createGuardIntent(ctx)) } catch (_: Throwable) {}
            DiagLog.info("PrefireGuard", "schedule: no upcoming fire — guard cancelled")
            return
        }

        // Example: with the next fire 3 minutes away, nextFire minus 5 minutes is already past, so
        // the max picks now plus 60 seconds.
        val target = maxOf(now + MIN_GAP_MILLIS, nextFire - LEAD_TIME_MILLIS)
        val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val error = try {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, target, createGuardIntent(ctx))
            DiagLog.info("PrefireGuard", "schedule: guard at $target (nextFire=$nextFire, lead=${LEAD_TIME_MILLIS / 60_000}min)")
            null
        } catch (t: Throwable) { t }
        error?.let { DiagLog.warn("PrefireGuard", "schedule failed: ${it.message}") }
    }

    fun createGuardIntent(ctx: Context): PendingIntent {
        val intent = Intent(ctx, PrefireGuardReceiver::class.java)
            .setAction("com.galradex.aialarm.PREFIRE_GUARD")
        return PendingIntent.getBroadcast(
            ctx, 990001, intent,
            FLAG_NONE or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }
}
