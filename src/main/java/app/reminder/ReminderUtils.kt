/*
 * Static helpers used across the app: posting a short-lived reminder notification, calling the
 * variant preview endpoints and turning their JSON into Variant values, writing length-prefixed
 * fields into a Parcel, waiting on or combining PendingTask instances, overflow-aware long
 * arithmetic, and walking Compose modifier chains to find and deliver focus state. Most helpers
 * stand alone, but a few work in pairs. Every Parcel writer brackets its payload with
 * beginObjectHeader and finishObjectHeader, and both blocking waits end in getTaskResult. Both
 * network calls share parsePreviewResponse, and visitAncestors calls findFocusState for each focus
 * event node it reaches. The network calls and blocking waits hold the calling thread, and the
 * waits refuse to run on the main thread.
 */
package app.reminder

import com.galradex.aialarm.R
import analytics.MetricsSession
import analytics.PlaybackSession
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.metrics.LogSessionId
import android.media.metrics.MediaMetricsManager
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.LayoutNode
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import app.alarm.async.ComposeInit
import app.alarm.async.ComposeTokens
import app.alarm.audio.AudioCacheUtils
import app.alarm.ui2.AlarmEntry
import app.alarm.ui2.DiagLog
import app.alarm.ui2.Variant
import app.alarm.ui.AppHelpers
import logging.ErrorLog
import app.magic.util.MagicHelpers
import app.magic.util.TaskLauncher
import app.magic.util.Tracer
import api.ApiClient
import app.theme.AppTextStyles
import app.theme.TextStyleDefaults
import checks.Checks
import collection.NodeVector
import coords.LayoutCoordinates
import corruption.FlowWrapper
import drawing.DrawTarget
import focus.FocusEventNode
import focus.FocusOwnerImpl
import focus.FocusStateValue
import focus.FocusTargetNode
import futures.TraceScheduler
import geometry.LayoutBounds
import geometry.OffsetUtils
import groups.BitHasher
import invalidation.FocusTargetSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import layoututil.AckBaker
import modifier.ComposableFactory
import modifier.CoroutineDefaults
import modifier.ModifierNode
import org.json.JSONObject
import owners.FocusTag
import platform.ComposeOwner
import player.MediaSourceHandle
import playerutil.PlayerLog
import pointer.EffectRunner
import providers.AmplitudeProvider
import runnables.TaskRunnable
import runtime.Composer
import runtime.ComposerEmpty
import runtime.CompositionInfo
import runtime.ScopeUpdate
import runtime.Updater
import selection.FocusAction
import selection.FocusBlock
import selection.FocusCallback
import selection.FocusEffect
import selection.ItemSelectListener
import storescope.ScopeDefaults
import storescope.ScopeHandle
import sync.LatchHolder
import tasks.CountDownCounter
import tasks.ListenerRegistration
import tasks.PendingTask
import tasks.TaskExecutor
import tasks.TaskExecutors
import tasks.TaskListener
import textfield.FocusRequester
import textlayout.FocusModifier
import textrange.FocusedBounds
import tracing.TraceExecutor
import uinode.DelegatingNode
import uinode.LayoutNodeSetters
import uinode.NodeFactory
import uinode.NodeUtils
import uinode.SetterFn
import viewtag.ViewHolderTag
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects.requireNonNull
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.pow

abstract class ReminderUtils {

    companion object {

        private const val TAG = "ReminderSilent"
        private const val CHANNEL_ID = "ai_alarm_reminder_silent"
        /**
         * Each alarm gets notification id base + alarmId, so posting again for the same alarmId
         * replaces that alarm's earlier reminder instead of stacking a second one; for example,
         * alarmId 42 posts as 9700042.
         */
        private const val REMINDER_NOTIF_ID_BASE = 9_700_000

        /** Posts a one-off reminder notification for [entry] on the silent reminder channel
         *  (created at importance HIGH when missing). */
        @JvmStatic
        fun postReminderNotification(context: Context, entry: AlarmEntry, alarmId: Int) {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only when it is missing, so the name, description, vibration
            // and badge settings below apply on first creation and are not re-applied on later
            // calls.
            if (nm.getNotificationChannel(CHANNEL_ID) == null) {
                val ch = NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.reminder_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = context.getString(R.string.reminder_notification_channel_desc)
                    enableVibration(true)
                    setShowBadge(false)
                }
                nm.createNotificationChannel(ch)
            }

            // Body text: the alarm's saved custom text wins; a blank one falls back to the
            // localised default body.
            val body = entry.customText.trim().ifBlank {
                context.getString(R.string.reminder_notification_default_body)
            }
            val title = context.getString(R.string.reminder_notification_title)

            // Auto-cancel removes the notification when it is tapped, and the timeout dismisses it
            // after 30 000 ms (thirty seconds) if it is left alone.
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_alarm_bell)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .setAutoCancel(true)
                .setTimeoutAfter(30_000L)
                .build()

            // A failing notify call, for example one refused by the system, is logged and
            // swallowed, so callers never see an exception from posting.
            runCatching {
                NotificationManagerCompat.from(context).notify(REMINDER_NOTIF_ID_BASE + alarmId, notification)
            }.onFailure { t ->
                ErrorLog.log("post failed: ", t.message, TAG, null)
            }
            // This diagnostic line runs even when the post above failed, so it records an attempt,
            // not a confirmed delivery.
            DiagLog.info(TAG, "posted silent reminder: alarmId=$alarmId body=$body")
        }

        /**
         * A null parcelable writes nothing at all, not even a header, so a reader sees the field
         * as absent rather than as null.
         */
        @JvmStatic
        fun writeParcelable(out: Parcel, position: Int, parcelable: Parcelable?, parcelableFlags: Int) {
            if (parcelable == null) {
                return
            }

            // The payload is framed by a header whose length slot is back-filled afterwards, so
            // the reader can skip the field without knowing its type.
            val lengthPosition: Int = beginObjectHeader(out, position)
            parcelable.writeToParcel(out, parcelableFlags)
            finishObjectHeader(out, lengthPosition)
        }

        /**
         * Same framing as writeParcelable: a null string omits the field entirely, otherwise the
         * string goes between a header and a back-filled length.
         */
        @JvmStatic
        fun writeString(out: Parcel, position: Int, v: String?) {
            if (v == null) {
                return
            }

            val lengthPosition: Int = beginObjectHeader(out, position)
            out.writeString(v)
            finishObjectHeader(out, lengthPosition)
        }

        /**
         * Writes a framed field holding the element count, then for each element either 0 for null
         * or a byte-size slot followed by that element's parceled bytes.
         */
        @JvmStatic
        fun writeParcelableArray(
            out: Parcel, position: Int, value: Array<Parcelable?>?,
            parcelableFlags: Int,
        ) {
            if (value == null) {
                return
            }

            val lengthPosition: Int = beginObjectHeader(out, position)
            val N = value.size
            out.writeInt(N)
            for (i in 0..<N) {
                val parcelable = value[i]
                if (parcelable == null) {
                    out.writeInt(0)
                } else {
                    // The slot first holds 1 as a placeholder, and after the element is written it
                    // is overwritten with the element's byte length; for example, an element
                    // spanning bytes 120 to 148 stores 28.
                    val sizePosition: Int = out.dataPosition()
                    out.writeInt(1)

                    val startPosition: Int = out.dataPosition()
                    parcelable.writeToParcel(out, parcelableFlags)
                    val endPosition: Int = out.dataPosition()

                    out.setDataPosition(sizePosition)
                    out.writeInt(endPosition - startPosition)
                    // The write position returns to the end of the element so the next element or
                    // the closing header does not overwrite data.
                    out.setDataPosition(endPosition)
                }
            }
            finishObjectHeader(out, lengthPosition)
        }

        /**
         * Turns a finished task into its value. Success returns the result, cancellation throws
         * CancellationException, and anything else wraps the task's exception in
         * ExecutionException. Callers must only pass tasks that are complete.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getTaskResult(task: PendingTask<Any?>): Any? {
            // Success is checked before cancellation, so only a task that is neither successful
            // nor canceled reaches the ExecutionException path.
            if (task.isSuccessful) {
                return task.result
            }
            if (task.canceled) {
                throw CancellationException("Task is already canceled")
            }
            throw ExecutionException(task.exception)
        }

        /**
         * Blocks the current thread until the task finishes, then returns or throws through
         * getTaskResult.
         */
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun blockingAwait(task: PendingTask<Any?>): Any? {
            // Waiting on the main looper would block the UI thread, so the call is rejected there
            // with IllegalStateException.
            if (Looper.getMainLooper() === Looper.myLooper()) {
                throw IllegalStateException("Must not be called on the main application thread")
            }
            val looper = Looper.myLooper()
            // A looper thread with this specific name is also refused, for the same reason as the
            // main thread check.
            if (looper != null && looper.thread.name == "GoogleApiHandler") {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            }
            // A finished task is answered at once without attaching any listener.
            if (task.isComplete) {
                return getTaskResult(task)
            }
            // The holder is registered both as success and failure listener on an immediate
            // executor, so whichever way the task ends it runs on the completing thread and
            // releases the latch the wait below blocks on.
            val holder: LatchHolder = LatchHolder(28)
            val executor: TaskExecutor = TaskExecutors.immediate
            task.addOnSuccessListener(executor, holder)
            task.addOnFailureListener(executor, holder)
            val listenerRegistration: ListenerRegistration =
                ListenerRegistration(executor, holder as TaskListener)
            task.listenerQueue.register(listenerRegistration)
            // The latch wait below has no timeout: if the holder is never signalled, this thread
            // stays blocked until it is interrupted, which surfaces as InterruptedException.
            task.notifyListeners()

            (holder.latch as CountDownLatch).await()
            return getTaskResult(task)
        }

        /** Like [blockingAwait], but gives up after ten seconds. */
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitWithTimeout(task: PendingTask<Any?>): Any? {
            // The unit is fixed to milliseconds, so the 10000 passed to the latch wait below means
            // ten seconds.
            val unit = TimeUnit.MILLISECONDS
            if (Looper.getMainLooper() === Looper.myLooper()) {
                throw IllegalStateException("Must not be called on the main application thread")
            }
            val looper = Looper.myLooper()
            if (looper != null && looper.thread.name == "GoogleApiHandler") {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            }
            Checks.checkNotNull(task, "Task must not be null")
            Checks.checkNotNull(unit, "TimeUnit must not be null")
            // Completed tasks skip the listener setup and the timed wait entirely.
            if (task.isComplete) {
                return getTaskResult(task)
            }
            val holder: LatchHolder = LatchHolder(28)
            val executor: TaskExecutor = TaskExecutors.immediate
            task.addOnSuccessListener(executor, holder)
            task.addOnFailureListener(executor, holder)
            val listenerRegistration: ListenerRegistration =
                ListenerRegistration(executor, holder as TaskListener)
            task.listenerQueue.register(listenerRegistration)
            task.notifyListeners()

            // The timed await returns false when ten seconds pass without the latch opening; that
            // becomes TimeoutException, while the task itself keeps running.
            if (!(holder.latch as CountDownLatch).await(10000L, unit)) {
                throw TimeoutException("Timed out waiting for Task")
            }
            return getTaskResult(task)
        }

        /**
         * Returns a pending task right away and runs the callable on the executor, which later
         * settles the task through the runnable.
         */
        @JvmStatic
        fun callAsync(executor: Executor, callable: Callable<*>): PendingTask<Any?> {
            Checks.checkNotNull(executor, "Executor must not be null")
            val task: PendingTask<Any?> = PendingTask<Any?>()
            executor.execute(TaskRunnable(15, task, callable, false))
            return task
        }

        /**
         * Walks from the view up through its View parents and returns the first FocusTag stored
         * under the saveable-id tag key, the one setViewTag writes. The walk stops at the first
         * parent that is not a View, and the result is null when no view on the way carries the
         * tag.
         */
        @JvmStatic
        fun getViewTag(view: View): FocusTag? =
            generateSequence(view) { it.parent as? View }
                .mapNotNull { it.getTag(R.id.compose_view_saveable_id_tag) as? FocusTag }
                .firstOrNull()

        /**
         * Builds a PlaybackSession for the player. When the media metrics service exists, a
         * MetricsSession is created and its session id is returned. Otherwise the session falls
         * back to LOG_SESSION_ID_NONE.
         */
        @JvmStatic
        fun createMetricsSession(
            context: Context,
            player: MediaSourceHandle,
            publishMetricsData: Boolean,
            implementationName: String,
        ): PlaybackSession {
            // The service lookup can give null, for example where the media metrics service is not
            // present, so the nullable cast keeps the fallback path reachable.
            val mediaMetricsManager: MediaMetricsManager? =
                context.getSystemService(Context.MEDIA_METRICS_SERVICE) as MediaMetricsManager?
            val metricsSession =
                if (mediaMetricsManager == null) null else MetricsSession(
                    context,
                    mediaMetricsManager.createPlaybackSession()
                )

            // Without a metrics session nothing is registered on the player, and the returned
            // session carries the "none" log id.
            if (metricsSession == null) {
                PlayerLog.w(
                    "ExoPlayerImpl",
                    "MediaMetricsService unavailable."
                )
                return PlaybackSession(LogSessionId.LOG_SESSION_ID_NONE, implementationName)
            }
            // The session is attached as an analytics listener only when publishing is requested,
            // but its session id is returned either way.
            if (publishMetricsData) {
                player.analyticsCollector.listeners.add(metricsSession)
            }
            return PlaybackSession(
                metricsSession.playbackSession.sessionId,
                implementationName
            )
        }

        /**
         * Asks the server for a different variant and returns the parsed result. The return is
         * null both when the request throws and when the response lacks ok, so callers cannot tell
         * the two apart.
         */
        @JvmStatic
        fun requestNewVariant(
            context: Context,
            persona: String,
            goal: String,
            language: String,
            currentVariantId: Int,
            hhmm: String,
        ): Variant? {
            return try {
                val body = JSONObject().apply {
                    put("persona", persona)
                    put("goal", goal)
                    put("language", language)
                    // Optional fields are left out instead of sent empty: a variant id of 0 or
                    // less means there is no current variant, and a blank time string is skipped.
                    if (currentVariantId > 0) put("current_variant_id", currentVariantId)
                    if (!hhmm.isBlank()) put("hhmm", hhmm)
                }
                val json = ApiClient.post(context, "library_request_new_variant", body)
                // A free user's rate-limited request spends today's regenerate; the regenerate taps read this date.
                if (json.optBoolean("rate_limited", false) && AudioCacheUtils.getUserTier(context) == "free") {
                    // The date is written as yyyy-MM-dd with Locale.US digits, in the device's
                    // default time zone, so it changes at local midnight.
                    AudioCacheUtils.getPrefs(context).edit()
                        .putString("regen_limit_date", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())).apply()
                }
                parsePreviewResponse(json)
            } catch (t: Throwable) {
                ErrorLog.log("requestNewVariant failed: ", t.message, "LibPreviewApi", null)
                null
            }
        }

        /**
         * Turns a server response into a [Variant]: a rate-limit marker when `rate_limited`
         * is set, null when `ok` is not set, a "preparing" marker when `preparing` is set,
         * and the ready variant otherwise.
         */
        @JvmStatic
        fun parsePreviewResponse(json: JSONObject): Variant? {
            // Rate limiting is checked before ok, so a response that sets rate_limited yields the
            // rate-limit marker even when ok is missing or false.
            if (json.optBoolean("rate_limited", false)) {
                return Variant(
                    0, 0, 0, "", "", false, 0, "any", false, true,
                    json.optInt("used_today", 0),
                    json.optInt("cap", 0),
                    json.optString("reason", "daily_refresh_cap"),
                    0x7E0, // defaults for all but rateLimited and the cap fields
                )
            }
            // Without ok, and when not rate limited, there is nothing to build, so null is
            // returned.
            if (!json.optBoolean("ok", false)) return null

            // A preparing response carries an ETA that defaults to 60 seconds when eta_seconds is
            // absent, and its reason defaults to an empty string.
            if (json.optBoolean("preparing", false)) {
                return Variant(
                    0, 0, 0, "", "", false,
                    json.optInt("eta_seconds", 60),
                    "any", false, true, 0, 0,
                    json.optString("reason", ""),
                    0x3F20, // defaults for all but preparing, etaSeconds and reason
                )
            }
            // Missing numeric fields read as 0 and missing strings as an empty string. time_of_day
            // defaults to "any", queued_more and is_fallback default to false, and voice_only
            // defaults to true.
            return Variant(
                json.optInt("variant_id"),
                json.optInt("position_in_pool"),
                json.optInt("pool_size"),
                json.optString("text"),
                json.optString("audio_url"),
                json.optBoolean("queued_more", false),
                0,
                json.optString("time_of_day", "any"),
                json.optBoolean("is_fallback", false),
                json.optBoolean("voice_only", true),
                0, 0, "",
                0x78C0, // defaults: not preparing, not rate-limited, no eta, caps or reason
            )
        }

        /**
         * Emits one layout node for the modifier into composition. It reuses the existing node
         * when recomposing, then pushes the composition locals, composition info, materialized
         * modifier and compound key hash into that node through the LayoutNodeSetters setters.
         */
        @JvmStatic
        fun composeLayoutNode(
            composer: Composer,
            composable: ui.Modifier,
        ) {
            // The numeric group keys here identify these groups to the Composer and must stay
            // stable between compositions for the groups to match up.
            composer.startReplaceableGroup(-72882467)

            val compositionLocalMap: ComposeTokens = ComposeTokens.shared

            composer.startReplaceableGroup(544976794)
            val hash: Int = composer.compoundKeyHash
            val rememberedComposableLambdaN: ui.Modifier =
                ComposableFactory.materialize(composer, composable)
            val compositionInfo: CompositionInfo = composer.currentCompositionInfo()

            // The factory is used only on the inserting path below; on recomposition the existing
            // node is reused.
            val factory: NodeFactory = LayoutNodeSetters.nodeFactory
            composer.startReplaceableGroup(1405779621)
            composer.startReusableNode()
            // During insertion a fresh node is created through the factory; otherwise useNode
            // moves to the node already in the slot table.
            if (composer.inserting) {
                composer.createNode(ComposeInit(factory, 1))
            } else {
                composer.useNode()
            }
            Updater.set(
                composer, LayoutNodeSetters.setTokens,
                compositionLocalMap
            )
            Updater.set(
                composer, LayoutNodeSetters.setCompositionInfo, compositionInfo
            )
            Updater.set(
                composer, LayoutNodeSetters.setModifier,
                rememberedComposableLambdaN
            )
            val setter: SetterFn = LayoutNodeSetters.setKeyHash
            // The key-hash setter runs only when inserting or when the remembered hash differs
            // from the current compound key hash, so an unchanged hash skips the update.
            if (composer.inserting || composer.rememberedValue() != hash) {
                O0.a_2.q(hash, composer, hash, setter)
            }
            BitHasher.endGroup(
                composer,
                true,
                false,
                false,
                false
            )
        }

        /** Schedules [focusTarget] for a focus-event invalidation on its owner's focus owner. */
        @JvmStatic
        fun unregisterFocus(focusTarget: FocusEventNode) {
            // Both casts throw ClassCastException if the node's owner or its focus owner is
            // another implementation.
            val focusOwner = (NodeUtils.requireOwner(focusTarget) as ComposeOwner).focusOwner as FocusOwnerImpl
            val invalidation: FocusTargetSet = focusOwner.invalidationManager
            invalidation.scheduleInvalidation(invalidation.eventNodes, focusTarget)
        }

        /**
         * Adds two longs and throws ArithmeticException instead of wrapping. For example,
         * Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE: both inputs are non-negative, so their xor
         * is non-negative, and a xor result is negative, so neither check passes and the exception
         * is thrown.
         */
        @JvmStatic
        fun checkedAdd(a: Long, b: Long): Long {
            // The sum is computed with wrapping first, and the sign test below decides whether
            // that wrapped value is the true sum.
            val result = a + b
            // HD 2-12 Overflow iff both arguments have the opposite sign of the result
            if ((a xor b) < 0 || (a xor result) >= 0) {
                return result
            }
            throw ArithmeticException("overflow: checkedAdd($a, $b)")
        }

        /**
         * Copies everything from one stream to the other and returns the number of bytes copied.
         * Neither stream is closed or flushed here, which is left to the caller.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(from: InputStream, to: OutputStream): Long {
            // The 8192-byte buffer bounds each read. A read returning 0 just loops again, and only
            // a negative count, meaning end of stream, ends the copy.
            val buf = ByteArray(0x2000) // 8K
            var total: Long = 0
            while (true) {
                val r = from.read(buf)
                if (r < 0) {
                    break
                }
                to.write(buf, 0, r)
                total += r.toLong()
            }
            return total
        }

        /**
         * Stores the tag under the same key getViewTag looks up, so passing null clears it for
         * this view and lets the lookup continue to ancestors.
         */
        @JvmStatic
        fun setViewTag(view: View, focusTag: FocusTag?) {
            view.setTag(R.id.compose_view_saveable_id_tag, focusTag)
        }

        /**
         * Applies the tint to this drawable instance in place.
         */
        @JvmStatic
        fun setTint(drawable: Drawable, tint: Int) {
            drawable.setTint(tint)
        }

        /** Rounds [value] half-up to one decimal place and formats it. */
        @JvmStatic
        fun formatOneDecimal(value: Float): String {
            // decimals evaluates to 1, so factor is 10 and the value is rounded to tenths.
            val decimals = max(1, 0)
            val factor = 10.0.pow(decimals).toFloat()
            val scaled = value * factor
            val whole = floor(scaled).toInt()
            // Rounding ties go upward. For 2.35f, scaled is about 23.5, floor gives 23 and the
            // fraction is 0.5, so the result is 24 / 10 = 2.4. For -2.35f, floor gives -24 and the
            // fraction is 0.5, so the result is -23 / 10 = -2.3. Float error in the multiply can
            // move a near-tie either way.
            val rounded = (if (scaled - whole >= 0.5f) whole + 1 else whole) / factor
            if (decimals > 0) {
                return rounded.toString()
            }
            return rounded.toInt().toString()
        }

        /**
         * Returns the multiplication of the two given integers. If the result overflows, returns the
         * largest representable number of the largest magnitude with the same sign.
         */
        @JvmStatic
        fun saturatedMultiply(a: Long, b: Long): Long {
            // The leading sign bits of a and b tell whether the product can overflow at all.
            val leadingZeros: Int = java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long
                .numberOfLeadingZeros(a.inv()) + java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long
                .numberOfLeadingZeros(b.inv())
            // With more than 65 leading sign bits combined, the magnitudes together fit in 63
            // bits, so a plain multiply cannot overflow. For example, 3 and 5 give 62 + 0 + 61 + 0
            // = 123, and the result is 15.
            if (leadingZeros > Long.SIZE_BITS + 1) {
                return a * b
            }
            // limit is Long.MAX_VALUE when the signs agree; when they differ, the sign bit of a
            // xor b adds 1, which wraps to Long.MIN_VALUE, the saturated value for a negative
            // product.
            var limit: Long = Long.Companion.MAX_VALUE + ((a xor b) ushr (Long.SIZE_BITS - 1))
            // Fewer than 64 combined sign bits guarantees overflow. For example, 2^40 and 2^30
            // give 23 + 0 + 33 + 0 = 56, so MAX_VALUE is returned. A negative a times
            // Long.MIN_VALUE also overflows and goes straight to the limit.
            if ((a < 0) and (b == Long.MIN_VALUE) || leadingZeros < Long.SIZE_BITS) {
                return limit
            }
            val result: Long = a * b
            // In the narrow band left over, the product is checked by dividing back. A result that
            // does not reproduce b overflowed and saturates, and a zero a skips the division.
            if ((a == 0L) || (result / a == b)) {
                return result
            }
            return limit
        }

        /**
         * Returns the greatest common divisor of `a, b`. Returns `0` if both are `0`.
         */
        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            // Both checks run before the zero shortcuts, so any negative argument fails there,
            // including a negative paired with zero.
            MagicHelpers.checkNonNegative(a, "a")
            MagicHelpers.checkNonNegative(b, "b")
            if (a == 0L) // 0 % b == 0, so b divides a, but the converse doesn't hold.
            {
                return b
            } else if (b == 0L) {
                return a
            }
            // Common factors of two are set aside and restored by the final shift, so the loop
            // only ever sees odd numbers.
            val aTwos: Int = java.lang.Long.numberOfTrailingZeros(a)
            var a: Long = a shr aTwos // divide out all 2s
            val bTwos: Int = java.lang.Long.numberOfTrailingZeros(b)
            var b: Long = b shr bTwos // divide out all 2s
            while (a != b) { // both a, b are odd
                // Binary GCD: with both odd, gcd(|a - b|, min(a, b)) == gcd(a, b), and |a - b| is
                // even, so its powers of two can be divided out. Done without branches.
                val delta: Long = a - b // can't overflow, since a and b are nonnegative
                val minDeltaOrZero: Long = delta and (delta shr (java.lang.Long
                    .SIZE - 1)) // equivalent to Math.min(delta, 0)
                a = delta - minDeltaOrZero - minDeltaOrZero // sets a to Math.abs(a - b)
                b += minDeltaOrZero // sets b to min(old a, b)
                a = a shr java.lang.Long.numberOfTrailingZeros(a)
            }
            // Example gcd(12, 18): 12 becomes 3 with two twos and 18 becomes 9 with one two. The
            // loop turns (3, 9) into a = 6 >> 1 = 3 and b = 3, so it stops at 3, and the result is
            // 3 << min(2, 1) = 6.
            return a shl Math.min(aTwos, bTwos)
        }

        /** Divides [p] by [q], rounding as [mode] says. */
        @JvmStatic
        fun divide(p: Long, q: Long, mode: RoundingMode): Long {
            // Kotlin division truncates toward zero, so div is the quotient rounded toward zero
            // and rem takes the sign of p. A q of zero throws ArithmeticException here.
            val div = p / q
            val rem = p - q * div
            // An exact division returns right away for every mode, including UNNECESSARY.
            if (rem == 0L) {
                return div
            }
            // 1 or -1: the sign of the exact quotient
            val signum = ((p xor q) shr 63).toInt() or 1
            // increment says whether to step the truncated quotient one unit away from zero. For
            // example, p = -7 and q = 2 give div -3, rem -1 and signum -1, so FLOOR increments to
            // -4 while DOWN keeps -3.
            val increment: Boolean = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    if (rem != 0L) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    false
                }
                RoundingMode.DOWN -> false
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem = abs(rem)
                    // Compares the remainder with half the divisor without dividing: the value is
                    // positive past half, zero at exactly half, and negative below half.
                    val cmpRemToHalfDivisor = absRem - (abs(q) - absRem)
                    if (cmpRemToHalfDivisor == 0L) {
                        // Exact halves round up for HALF_UP and for HALF_EVEN only when div is
                        // odd. For example, 7 / 2 with HALF_EVEN has div 3, which is odd, so it
                        // gives 4, while 5 / 2 has div 2 and stays 2.
                        mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (1L and div) != 0L
                    } else {
                        cmpRemToHalfDivisor > 0L
                    }
                }
                else -> throw AssertionError()
            }
            // Adding signum moves away from zero in the direction of the exact quotient, up for
            // positive results and down for negative ones.
            return if (increment) div + signum else div
        }

        /**
         * The entry's own music mode wins; only a null mode falls back to the stored app-wide
         * default.
         */
        @JvmStatic
        fun effectiveTextOption(context: Context, entry: AlarmEntry): String {
            val option = entry.musicMode
            if (option == null) {
                return AudioCacheUtils.getDefaultMusicMode(context)
            }
            return option
        }

        /**
         * A non-null override on the entry decides, even when it is false. Only null falls back to
         * the app-wide vibrate setting.
         */
        @JvmStatic
        fun effectiveFlagOption(ctx: Context, entry: AlarmEntry): Boolean {
            val option = entry.vibrateOverride
            if (option != null) {
                return option
            }
            return AudioCacheUtils.isVibrateOnAlarm(ctx)
        }

        /**
         * Codes 1 through 9 map to names; 0, negative values and anything above 9 give "Invalid".
         */
        @JvmStatic
        fun inputTypeName(inputType: Int): String {
            when (inputType) {
                1 -> return "Text"
                2 -> return "Ascii"
                3 -> return "Number"
                4 -> return "Phone"
                5 -> return "Uri"
                6 -> return "Email"
                7 -> return "Password"
                8 -> return "NumberPassword"
                9 -> return "Decimal"
            }
            return "Invalid"
        }

        /**
         * True for any non-zero input type, whatever its class or flag bits.
         */
        @JvmStatic
        fun hasInputType(editText: EditText): Boolean {
            return editText.inputType != 0
        }

        @JvmStatic
        fun skipViewParents(ic: InputConnection?, editorInfo: EditorInfo?, mEditText: TextView?) {
            // A missing input connection ends the call immediately.
            if (ic == null) {
                return
            }
            // The rest runs only when the editor info has no hint text; with a hint present the
            // method returns here.
            val disableIme = editorInfo!!.hintText == null
            if (!disableIme) {
                return
            }
            var p = mEditText!!.parent
            while (p is View) {
                val v = p
                p = v.parent
            }
        }

        /**
         * The returned task already holds the result, so listeners added later see it as complete.
         */
        @JvmStatic
        fun completedTask(result: Any?): PendingTask<Any?> {
            val task: PendingTask<Any?> = PendingTask<Any?>()
            task.setResult(result)
            return task
        }

        /**
         * Combines tasks into one that a shared counter settles once every input has reported,
         * through success or failure.
         */
        @JvmStatic
        fun whenAllTasks(tasks: List<PendingTask<Any?>?>?): PendingTask<Any?> {
            // A null or empty list counts as already done, giving a completed task with a null
            // result.
            if (tasks == null || tasks.isEmpty()) {
                return completedTask(null)
            }
            // All elements are checked before any listener is attached, so a null anywhere throws
            // NullPointerException and leaves the other tasks untouched.
            for (task in tasks) {
                requireNonNull(task, "null tasks are not accepted")
            }

            val combinedTask: PendingTask<Any?> = PendingTask<Any?>()
            // A single counter starting at the list size is shared by every task, so each task's
            // completion counts down the same total.
            val listener: CountDownCounter = CountDownCounter(tasks.size, combinedTask)
            @Suppress("UNCHECKED_CAST")
            for (task in tasks as List<PendingTask<Any?>>) {
                // The same registration sequence as in blockingAwait runs for each task, with
                // notifyListeners called right after registering.
                val executor: TaskExecutor = TaskExecutors.immediate
                task.addOnSuccessListener(executor, listener)
                task.addOnFailureListener(executor, listener)
                val listenerRegistration: ListenerRegistration = ListenerRegistration(
                    executor,
                    listener as TaskListener
                )
                task.listenerQueue.register(listenerRegistration)
                task.notifyListeners()
            }
            return combinedTask
        }

        /**
         * Packs n1 into the low 16 bits and n2 above them in one int; for example, n1 = 5 and n2 =
         * 3 write 0x00030005. An n1 wider than 16 bits would overlap n2's bits.
         */
        @JvmStatic
        fun writeIntPair(output: Parcel, n1: Int, n2: Int) {
            output.writeInt(n1 or (n2 shl 16))
        }

        /** Writes the field header with a placeholder length and returns where the data starts. */
        @JvmStatic
        fun beginObjectHeader(output: Parcel, position: Int): Int {
            // The first int carries all ones in the upper 16 bits with the field id in the lower
            // 16. The second int is a zero length placeholder, and the returned position is where
            // the payload begins, just after it.
            output.writeInt(-0x10000 or position)
            output.writeInt(0)
            return output.dataPosition()
        }

        /** Back-fills the length placeholder written by [beginObjectHeader]. */
        @JvmStatic
        fun finishObjectHeader(output: Parcel, position: Int) {
            val listEnd: Int = output.dataPosition()
            // The length slot sits 4 bytes before the payload start. For a payload beginning at
            // 108 and ending at 128, the int at 104 becomes 20, and the position returns to 128.
            output.setDataPosition(position - 4)
            output.writeInt(listEnd - position)
            output.setDataPosition(listEnd)
        }

        @JvmStatic
        fun combineInts(horizontal: Int, vertical: Int): Long {
            // horizontal goes in the high 32 bits. vertical is masked so a negative value does not
            // sign-extend over them: 1 and -1 give 0x1_FFFFFFFF, and without the mask the result
            // would be -1.
            return (horizontal.toLong() shl 32) or (vertical.toLong() and 0xFFFFFFFFL)
        }

        /**
         * Composes the anchored menu for the selector, keeping the focus callback in composition
         * memory and registering a restart block so the scope can recompose with the same
         * arguments.
         */
        @JvmStatic
        fun bindPlayerState(
            isPlayerShown: Boolean,
            focusModifier: FocusModifier,
            selector: ItemSelectListener,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1344558920)

            composer.startReplaceableGroup(511388516)
            // The callback is rebuilt when either input changed or nothing is remembered yet;
            // otherwise the remembered instance is reused across recompositions.
            val invalid: Boolean = composer.changed(isPlayerShown) or composer.changed(selector)
            var normal: Any? = composer.rememberedValue()
            if (invalid || normal === ComposerEmpty.empty) {
                normal = FocusCallback(selector, isPlayerShown)
                composer.updateRemembered(normal)
            }
            composer.endReplaceableGroup(false)
            val callback: FocusRequester = normal as FocusRequester

            AppHelpers.AnchoredMenu(
                FocusAction(selector, isPlayerShown),
                isPlayerShown, focusModifier,
                FocusedBounds.isReversed(selector.focusTarget().bounds),
                EffectRunner.pointerInput(CoroutineDefaults.instance, callback, FocusEffect(callback, null)),
                composer, 48
            )
            // endRestartGroup gives null when nothing in the body can be invalidated; otherwise
            // the block lets the runtime rerun this call with the same four arguments.
            val scopeUpdate: ScopeUpdate? = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = FocusBlock(isPlayerShown, focusModifier, selector, changed)
            }
        }

        @JvmStatic
        fun isOverBounds(selector: ItemSelectListener, pressed: Boolean): Boolean {
            // Without layout coordinates the pointer cannot be placed, so the answer is false.
            val coordinates: LayoutCoordinates = selector.coordinates?.layoutCoordinates() ?: return false

            val coordinatesRect: LayoutBounds = AckBaker.boundsOf(coordinates)
            val pos: Long = selector.pointerOffset(pressed)
            val x: Float = OffsetUtils.x(pos)
            val y: Float = OffsetUtils.y(pos)

            // Edges count as inside, so a pointer exactly on the left or bottom edge returns true.
            return coordinatesRect.left <= x && x <= coordinatesRect.right
                    && coordinatesRect.top <= y && y <= coordinatesRect.bottom
        }

        /**
         * Returns the state of the first focus target found in [c] itself, its delegates or its
         * children whose state is one of the first three states; [FocusStateValue.Inactive] if none.
         */
        @JvmStatic
        fun findFocusState(c: FocusEventNode): FocusStateValue {
            // The search has two phases. First the node and its delegate chain are checked, then
            // the modifier and layout children below it. The first focus target whose state
            // ordinal is 0, 1 or 2 decides the result.
            val self = c as ModifierNode
            var node: ModifierNode? = self.node
            var stack: NodeVector? = null
            // Delegates are expanded depth-first. A node with exactly one focus-kind delegate
            // simply continues with that delegate, while two or more push everything onto the
            // stack.
            while (node != null) {
                var count = 0
                if (node is FocusTargetNode) {
                    val state = node.focusState()
                    val ordinal = state.ordinal
                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                        return state
                    }
                } else if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                    // The first matching delegate replaces node directly. From the second one on,
                    // the pending node and each further delegate go onto the stack, which is
                    // created lazily on first need.
                    var delegate: ModifierNode? = node.delegate
                    while (delegate != null) {
                        if ((delegate.kindSet and 0x400) != 0) {
                            count++
                            if (count == 1) {
                                node = delegate
                            } else {
                                if (stack == null) {
                                    stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                }
                                if (node != null) {
                                    stack.add(node)
                                    node = null
                                }
                                stack.add(delegate)
                            }
                        }
                        delegate = delegate.child
                    }
                    // A single match means node already points at the delegate, so the loop
                    // continues without popping.
                    if (count == 1) {
                        continue
                    }
                }
                // pop supplies the next pending node from the stack, and an empty or missing stack
                // ends the first phase.
                node = NodeUtils.pop(stack)
            }

            // Searching children requires an attached node; a detached one fails the check with
            // IllegalStateException.
            val root: ModifierNode = self.node
            check(root.isAttached) { "visitChildren called on an unattached node" }
            // branches works as a LIFO stack of subtrees. It is seeded with the node's child in
            // its own chain, or with its layout node's children when it has no child.
            val branches = NodeVector(arrayOfNulls<ModifierNode>(16))
            val child = root.child
            if (child == null) {
                NodeUtils.addLayoutNodeChildren(branches, root)
            } else {
                branches.add(child)
            }
            while (branches.isNotEmpty()) {
                val popped = branches.removeAt(branches.size - 1) as ModifierNode
                // A subtree whose aggregate mask lacks the focus target bit cannot contain a
                // match, so its chain is skipped and its layout children are queued instead.
                if ((popped.aggregateChildKindSet and 0x400) == 0) {
                    NodeUtils.addLayoutNodeChildren(branches, popped)
                    continue
                }
                // The chain is walked to its first focus-kind node, and that node is expanded the
                // same way as in the first phase.
                var branch: ModifierNode? = popped
                while (branch != null) {
                    if ((branch.kindSet and 0x400) != 0) {
                        var current: ModifierNode? = branch
                        var branchStack: NodeVector? = null
                        while (current != null) {
                            if (current is FocusTargetNode) {
                                val state = current.focusState()
                                val ordinal = state.ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return state
                                }
                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                var delegate: ModifierNode? = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (branchStack == null) {
                                                branchStack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (current != null) {
                                                branchStack.add(current)
                                                current = null
                                            }
                                            branchStack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = NodeUtils.pop(branchStack)
                        }
                        // After examining the first focus-kind node, the branch ends here; nothing
                        // further down this branch is searched.
                        break
                    }
                    branch = branch.child
                }
            }
            // Inactive is returned when neither phase finds a qualifying focus target.
            return FocusStateValue.Inactive
        }

        /**
         * Walks up from [n_] and delivers the current focus state to every focus event node on
         * the way, stopping at the next focus target.
         */
        @JvmStatic
        fun visitAncestors(n_: FocusTargetNode) {
            // Traversal starts at the target's own node, so a focus event node on the target
            // itself also receives the event.
            val m_: ModifierNode = n_.node
            check(m_.isAttached) { "visitAncestors called on an unattached node" }

            // The walk climbs two levels at once: up the modifier chain of each layout node, then
            // to the parent layout node, starting again from its tail.
            var d_: LayoutNode? = NodeUtils.requireLayoutNode(n_)

            var current: ModifierNode? = m_

            // 0x400: focus target nodes, 0x1000: focus event nodes
            val mask = 0x1400

            // The walk ends when it passes the root layout node, or earlier at the next focus
            // target.
            while (d_ != null) {
                // Layout nodes whose head aggregate mask has neither bit contain no focus target
                // or event node and are passed over without walking their chain.
                if ((d_.nodes.head.aggregateChildKindSet and mask) != 0) {
                    while (current != null) {
                        val kind = current.kindSet
                        if ((kind and mask) != 0) {
                            // Reaching another focus target stops the whole walk, so focus events
                            // do not pass through into ancestors owned by an outer target.
                            if (current !== m_ && (kind and 0x400) != 0) {
                                return
                            }
                            // Each focus event node reached is expanded through its delegates with
                            // the same single-match and stack scheme used in findFocusState.
                            if ((kind and 0x1000) != 0) {
                                var node: ModifierNode? = current
                                var stack: NodeVector? = null
                                while (node != null) {
                                    if (node is FocusEventNode) {
                                        // Each event node receives the state that findFocusState
                                        // computes from its own position, not from the starting
                                        // target.
                                        node.onFocusEvent(findFocusState(node))
                                    } else if ((node.kindSet and 0x1000) != 0 && node is DelegatingNode) {
                                        var delegate: ModifierNode? = node.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x1000) != 0) {
                                                count++
                                                if (count == 1) {
                                                    node = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (node != null) {
                                                        stack.add(node)
                                                        node = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    node = NodeUtils.pop(stack)
                                }
                            }
                        }
                        // Moving to parent goes toward the head of the chain; once it becomes null
                        // the outer loop moves to the parent layout node.
                        current = current.parent
                    }
                }
                // The parent layout node's walk starts from its tail, the end of its chain nearest
                // to the children.
                d_ = d_.parent
                current = d_?.nodes?.tail
            }
        }

        /**
         * Creates the holder on first access and stores it on the view, so every later call for
         * the same view returns that same instance.
         */
        @JvmStatic
        fun viewHolderTag(view: View): ViewHolderTag {
            var tag = view.getTag(2131296982) as ViewHolderTag?
            if (tag == null) {
                tag = ViewHolderTag()
                view.setTag(2131296982, tag)
            }
            return tag
        }

        /**
         * Reads the current AppTextStyles from the composition local, and the replaceable group
         * around the read keeps its slot stable.
         */
        @JvmStatic
        fun currentTextStyles(composer: Composer): AppTextStyles {
            composer.startReplaceableGroup(995685512)
            val styles = composer.consume(TextStyleDefaults.textStylesLocal) as AppTextStyles
            composer.endReplaceableGroup(false)
            return styles
        }

        /**
         * Builds a scope handle with no migrations and its own coroutine scope.
         */
        @JvmStatic
        fun createScope(name: String, dispatchContext: FlowWrapper?): ScopeHandle {
            val produceMigrations = ScopeDefaults.noMigrations
            // SupervisorJob keeps one failing child coroutine from cancelling its siblings or the
            // scope, and work runs on the IO dispatcher.
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return ScopeHandle(name, dispatchContext, produceMigrations, scope)
        }

        /**
         * Requests a preview variant from the `library_preview_text` endpoint. Failures are
         * logged and returned inside the [Result]. Blocks the calling thread.
         */
        @JvmStatic
        fun fetchLibraryPreview(
            ctx: Context,
            persona: String?,
            goal: String?,
            language: String?,
            variantId: Int,
            hhmm: String?,
        ): Result<Variant?> {
            // runCatching turns any throw in building the body, the call or the parsing into a
            // failed Result. A successful Result can still hold null when the response lacks ok.
            val result = runCatching {
                val body = JSONObject().apply {
                    put("persona",  persona)
                    put("goal",     goal)
                    put("language", language)
                    // Unlike requestNewVariant, the id goes under variant_id and the request also
                    // carries the device id. A variant id of 0 or less and a null or blank time
                    // string are left out.
                    if (variantId > 0) put("variant_id", variantId)
                    if (!hhmm.isNullOrBlank()) put("hhmm", hhmm)
                    put("device_id", AudioCacheUtils.getOrCreateDeviceId(ctx))
                }

                val json = ApiClient.post(ctx, "library_preview_text", body)
                parsePreviewResponse(json)
            }
            // The failure is logged here and also returned to the caller inside the Result.
            result.exceptionOrNull()?.let { e ->
                ErrorLog.log("preview failed: ", e.message, "LibPreviewApi", null)
            }
            return result
        }

        /**
         * Schedules a TaskLauncher that carries the executor, tracer, label, provider and a fresh
         * LiveData starting at 0. The call returns at once, and the Tracer it returns is a new
         * instance, not the one passed to the launcher.
         */
        @JvmStatic
        fun traceAsync(tracer: Tracer, label: String, executor: TraceExecutor, block: AmplitudeProvider?): Tracer {
            val state = MutableLiveData(0)
            TraceScheduler.schedule(
                TaskLauncher(
                    executor,
                    tracer,
                    label,
                    block,
                    state
                ))
            return Tracer()
        }
    }

    /**
     * Each concrete subclass supplies the drawing into the target using the two float arguments.
     */
    abstract fun draw(target: DrawTarget, first: Float, second: Float)
}
