/*
 * Exposes native Android features to the JavaScript page in a WebView. It covers alarm listing,
 * saving, deleting and syncing through AlarmSyncManager and AlarmScheduler, permission diagnostics
 * and settings shortcuts, audio download and preview playback, session wipes, page navigation, app
 * updates and billing. Interface methods run on the WebView's bridge thread rather than the UI
 * thread, so anything that touches the WebView or cookies is posted to the main thread. The shared
 * fields are set from outside this class and are @Volatile because both threads read them. Results
 * go back as plain strings: "ok", "error: ..." or serialized JSON.
 */
package app.alarm.ui2

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.core.content.ContextCompat

import api.ApiClient
import app.alarm.audio.AudioCacheUtils
import data.AlarmDatabaseHolder
import model.AlarmKind
import update.AppUpdater
import util.ErrorReporter

import com.galradex.aialarm.BillingManager
import com.galradex.aialarm.MainActivity

import java.io.File
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONObject

/** JavaScript interface exposed to the WebView page. */
class AndroidBridge(val activity: MainActivity) {

    /**
     * Set by the hosting activity. While it is null, cookieFlushAndGo and openNativeAuth still
     * return "ok" but skip the navigation or event dispatch.
     */
    @JvmField @Volatile var webView: WebView? = null

    /**
     * Holds the single preview player. previewAlarmAudio replaces it, and releasePreview or the
     * completion listener clears it.
     */
    @Volatile var mediaPlayer: MediaPlayer? = null
    /**
     * Stays null until billing is wired up. Until then launchBillingPurchase returns an error
     * string instead of throwing.
     */
    @JvmField @Volatile var billingManager: BillingManager? = null

    /**
     * Stop and release each sit in their own try, so release still runs when stop throws, for
     * example on a player that was never started. Both calls are no-ops when no player exists, so
     * this is harmless to call at any time.
     */
    fun releasePreview() {
        try { mediaPlayer?.stop() } catch (e: Throwable) { runCatching { throw e } }
        try { mediaPlayer?.release() } catch (e: Throwable) { runCatching { throw e } }
        mediaPlayer = null
    }

    /**
     * Strips the fixed app prefix so the page receives only the version number.
     */
    @JavascriptInterface
    fun appVersion(): String =
        "AIAlarmApp/1.2.25".removePrefix("AIAlarmApp/")

    @JavascriptInterface
    fun baseUrl(): String =
        System.getProperty("aialarm.server", "https://app.example").trimEnd('/')

    /**
     * Returns the same id that alarmsUpsert assigns to new rows and that alarmToJson compares
     * against for boundToThisDevice.
     */
    @JavascriptInterface
    fun registerDevice(): String {
        return AudioCacheUtils.getOrCreateDeviceId(activity)
    }

    /** Starts native Google sign-in. */
    @JavascriptInterface
    fun startGoogleSignIn() {
        // Hands sign-in to ApiClient with the activity. The result is not returned to the page
        // through this call.
        ApiClient.signIn(activity)
    }

    /** Always reports native Google sign-in as available. */
    @JavascriptInterface
    fun googleSignInAvailable(): Boolean = true

    /** Returns the locally stored alarms as a JSON array. */
    @JavascriptInterface
    fun alarmsList(): String {
        // The recurring-setting migration runs before every load, so each list call reflects its
        // outcome.
        AlarmSyncManager.migrateRecurringSetting(activity)
        val arr = JSONArray()
        AlarmSyncManager.loadAlarms(activity).forEach { arr.put(alarmToJson(it)) }
        return arr.toString()
    }

    /** Starts a background alarm sync and returns at once. */
    @JavascriptInterface
    fun alarmsSync(): String = alarmsSyncForUser(0L)

    /**
     * Queues the sync as a background job labelled "alarms-sync" and returns "ok" right away. The
     * return value therefore says nothing about whether the sync succeeded. alarmsSync passes 0L
     * as the user id.
     */
    @JavascriptInterface
    fun alarmsSyncForUser(forUserId: Long): String {
        ApiClient.runInBackground("alarms-sync") {
            AlarmSyncManager.syncForUser(activity, forUserId)
        }
        return "ok"
    }

    /**
     * Creates or updates one alarm from `json` and returns the saved row as
     * JSON, or `{"error": ...}` on failure.
     */
    @JavascriptInterface
    fun alarmsUpsert(json: String): String {
        // Any failure below, including a missing "hhmm" key, which getString rejects, is caught
        // and turned into an error JSON object rather than thrown to the page.
        return try {
            val obj = JSONObject(json)
            // Per-alarm device binding. An explicit `targetDeviceId` in the
            // JSON wins (including the empty string); otherwise the stored
            // value is kept, and new rows take this device's id.
            val previous = if (obj.optInt("id", 0) > 0) AlarmSyncManager.findAlarm(activity, obj.optInt("id", 0)) else null
            // Example: id 0 takes this device's id; id 5 with a stored row takes that row's
            // targetDeviceId; id 5 with no stored row gets "". The explicit JSON value, if
            // present, is applied later in the constructor call.
            val target = when {
                previous != null -> previous.targetDeviceId
                obj.optInt("id", 0) <= 0 -> AudioCacheUtils.getOrCreateDeviceId(activity)
                else -> ""
            }
            // Per-alarm template fields — same preserve-on-edit pattern as targetDeviceId.
            val audioPaths = when {
                // When the key is present, empty strings are dropped, so ["a","","b"] becomes
                // ["a","b"]. If the value is not an array at all, the result is an empty list
                // rather than the stored paths.
                obj.has("audioPaths") -> obj.optJSONArray("audioPaths")?.let { arr ->
                    (0 until arr.length()).map { arr.optString(it) }.filter { it.isNotEmpty() }
                } ?: emptyList()
                previous != null -> previous.audioPaths ?: emptyList()
                else -> emptyList()
            }
            // A page that sends an explicit blank personaSlug keeps the blank. Only an absent key
            // falls back to the stored value or "friend".
            var personaSlug = when {
                obj.has("personaSlug") -> obj.optString("personaSlug", "friend")
                previous != null -> previous.personaSlug ?: "friend"
                else -> "friend"
            }
            // The goal is not taken from the page; the stored one is kept.
            val goalId = when {
                // A blank or null stored goal is normalised to "wake", the same default that new
                // rows get.
                previous != null -> previous.goalId?.ifBlank { null } ?: "wake"
                else -> "wake"
            }
            // Language is always taken from the current preference, not from the stored row, so
            // editing an alarm updates its language.
            val lang = AudioCacheUtils.getPreferredLanguage(activity)
            // Any non-blank persona selects "library". New alarms without a personaSlug get
            // "friend" and so land in library mode; "legacy" survives only when the slug is blank.
            val audioMode = when {
                personaSlug.isNotBlank() -> "library"
                previous != null -> previous.audioMode ?: "legacy"
                else -> "legacy"
            }
            // The constructor is positional, so the argument order must match AlarmEntry exactly.
            // daysMask defaults to 127, which sets the low seven bits. serverEntryId and
            // snoozeMinutes fall back to the stored row and then to 0L and 10. An explicit
            // targetDeviceId, even "", overrides the computed target. The trailing arguments are
            // fixed values on every save.
            val entry = AlarmEntry(
                obj.optInt("id", 0),
                obj.getString("hhmm"),
                obj.optInt("daysMask", 127),
                obj.optString("audioPath", ""),
                obj.optString("messageText", ""),
                obj.optBoolean("enabled", true),
                obj.optLong("serverEntryId", previous?.serverEntryId ?: 0L),
                obj.optInt("snoozeMinutes", previous?.snoozeMinutes ?: 10),
                if (obj.has("targetDeviceId")) obj.optString("targetDeviceId", "") else target,
                // Preserve-on-edit semantics like the other template fields.
                when {
                    obj.has("focus") -> obj.optString("focus", "")
                    previous != null -> previous.focus ?: ""
                    else -> ""
                },
                personaSlug,
                audioPaths,
                // Preserve one-shot timestamp + archive flag on edit.
                when {
                    obj.has("oneshotAt") -> obj.optLong("oneshotAt", 0L)
                    previous != null -> previous.oneshotAt
                    else -> 0L
                },
                when {
                    obj.has("archived") -> obj.optBoolean("archived", false)
                    previous != null -> previous.archived
                    else -> false
                },
                audioMode,
                goalId,
                lang, null, null, null, emptyList(), AlarmKind.ALARM, null, null, 0, "", "",
            )
            // The saved row is used from here on, because a newly created alarm only gets its real
            // id from saveAndArm.
            val saved = AlarmScheduler.saveAndArm(activity, entry)
            // Library-mode alarms are handed to the work pipeline keyed by the saved id. Other
            // alarms are pushed to the server through syncEntry instead.
            if (saved.audioMode == "library") {
                AlarmWorkScheduler.enqueuePipeline(activity, saved.id)
            } else {
                AlarmSyncManager.syncEntry(activity, saved)
            }
            alarmToJson(saved).toString()
        } catch (e: Throwable) {
            android.util.Log.e("AndroidBridge", "alarmsUpsert failed", e)
            // An exception with no message still yields a readable error: {"error":"save failed"}.
            JSONObject().put("error", e.message ?: "save failed").toString()
        }
    }

    /** Deletes one alarm by local id and passes its server entry id on for deletion. */
    @JavascriptInterface
    fun alarmDelete(id: Int): String {
        return try {
            // The row is read before deletion because its serverEntryId is needed afterwards. An
            // unknown id sends 0L to enqueueDelete.
            val entry = AlarmSyncManager.findAlarm(activity, id)
            val serverId = entry?.serverEntryId ?: 0L
            AlarmScheduler.deleteEntry(activity, id)
            AlarmSyncManager.enqueueDelete(activity, serverId)
            "ok"
        } catch (e: Throwable) {
            "error: ${e.message}"
        }
    }

    /** Reports notification, exact-alarm, battery and full-screen-intent state as JSON. */
    @JavascriptInterface
    fun alarmDiagnostics(): String {
        // The runtime notification permission only exists from API 33. Older releases report true.
        val notifEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else true
        // This is the app-level notification switch, which can be off even when the permission is
        // granted, so the page gets both values.
        val appNotifEnabled = (activity.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).areNotificationsEnabled()

        // Exact-alarm permission applies from API 31. Earlier releases always report true.
        val exactAllowed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
        } else true

        val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        // True means the app is exempt from battery optimizations for this package.
        val batteryOptIgnored = pm.isIgnoringBatteryOptimizations(activity.packageName)

        // canUseFullScreenIntent is reached through reflection on API 34+. A missing method, an
        // invocation failure or a non-Boolean result all fall back to true.
        val fullScreenIntentAllowed = if (Build.VERSION.SDK_INT >= 34) {
            val nm = activity.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            runCatching { NotificationManager::class.java.getMethod("canUseFullScreenIntent").invoke(nm) as? Boolean }.getOrNull() ?: true
        } else true

        // The page reads these exact key names, so renaming any of them changes the contract with
        // the page.
        return JSONObject()
            .put("sdk", Build.VERSION.SDK_INT)
            .put("manufacturer", Build.MANUFACTURER)
            .put("model", Build.MODEL)
            .put("notifications", notifEnabled)
            .put("notificationsEnabled", appNotifEnabled)
            .put("exactAlarm", exactAllowed)
            .put("ignoringBatteryOptimizations", batteryOptIgnored)
            .put("fullScreenIntent", fullScreenIntentAllowed)
            .toString()
    }

    /** Opens exact-alarm permission settings on Android 12+. */
    @JavascriptInterface
    fun openExactAlarmSettings(): String {
        // Below API 31 no settings screen exists for this, so "not-needed" is returned instead of
        // an error. The "package:" data URI scopes the screen to this app.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return "not-needed"
        val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
            data = Uri.parse("package:${activity.packageName}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return runCatching { activity.startActivity(intent); "ok" }
            .getOrElse { "error: ${it.message}" }
    }

    /** Opens Settings -> App -> Notifications for one targeted fix. */
    @JavascriptInterface
    fun openNotificationSettings(): String {
        // This screen is targeted through the package extra rather than a data URI.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return runCatching { activity.startActivity(intent); "ok" }
            .getOrElse { "error: ${it.message}" }
    }

    /** Opens battery-optimization request flow. */
    @JavascriptInterface
    fun openBatteryOptimizationSettings(): String {
        // This opens the system request dialog for this package rather than the general settings
        // list.
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
            data = Uri.parse("package:${activity.packageName}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return runCatching { activity.startActivity(intent); "ok" }
            .getOrElse { "error: ${it.message}" }
    }

    /** Best-effort MIUI autostart opener; falls back to App Info. */
    @JavascriptInterface
    fun openMiuiAutostart(): String =
        launchFirstComponent(
            components = listOf(
                Pair(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                ),
                Pair(
                    "com.miui.securitycenter",
                    "com.miui.appmanager.ApplicationsDetailsActivity"
                )
            ),
            extras = emptyMap()
        )

    /** Best-effort MIUI battery-saver opener; falls back to App Info. */
    @JavascriptInterface
    fun openMiuiBatterySaver(): String {
        // The two vendor screens are tried in order. The package name and label extras are
        // included with every attempt.
        val candidates = listOf(
            Pair(
                "com.miui.powerkeeper",
                "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"
            ),
            Pair(
                "com.miui.powerkeeper",
                "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity"
            )
        )
        return launchFirstComponent(
            components = candidates,
            extras = mapOf(
                "package_name" to activity.packageName,
                "package_label" to "AI Alarm"
            )
        )
    }

    /**
     * Best-effort entrypoint for "other permissions" on MIUI; falls back to
     * the app details screen through launchFirstComponent().
     */
    @JavascriptInterface
    fun openMiuiOtherPermissions(): String {
        // Only one vendor screen is listed, so any failure goes straight to the app details
        // fallback.
        val candidates = listOf(
            Pair(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
        )
        return launchFirstComponent(
            components = candidates,
            extras = mapOf("extra_pkgname" to activity.packageName)
        )
    }

    /** Opens Android app-settings details. */
    @JavascriptInterface
    fun openAppDetailsSettings(): String {
        // Also serves as the final fallback for launchFirstComponent, so its "ok" or "error: ..."
        // becomes that method's result.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${activity.packageName}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return runCatching { activity.startActivity(intent); "ok" }
            .getOrElse { "error: ${it.message}" }
    }

    /**
     * Starts the first available activity in a list with optional extras.
     * Returns "ok" on first success, else falls back to the standard app info screen.
     */
    fun launchFirstComponent(
        components: List<Pair<String, String>>,
        extras: Map<String, String>
    ): String {
        // Each candidate gets a fresh explicit Intent carrying the same extras. If the component
        // is not installed, startActivity throws, the failure is swallowed and the loop moves on
        // to the next candidate. An empty list goes straight to the fallback.
        for ((packageName, className) in components) {
            val intent = Intent().apply {
                component = ComponentName(packageName, className)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                for ((k, v) in extras) putExtra(k, v)
            }
            val ok = runCatching {
                activity.startActivity(intent); true
            }.getOrDefault(false)
            if (ok) return "ok"
        }
        return openAppDetailsSettings()
    }

    /**
     * Returns the alarm audio absolute path after server fetch + cache write.
     */
    @JavascriptInterface
    fun downloadAlarmAudio(audioUrl: String, fallbackHhmm: Int): String {
        return try {
            // Device-protected storage is readable before the user first unlocks after a reboot,
            // so alarms can still play their audio then.
            val ctx = activity.createDeviceProtectedStorageContext()
            val outDir = java.io.File(ctx.filesDir, "alarms").apply { mkdirs() }
            // The file name comes from the integer time, so 730 gives "730.mp3". Only the name is
            // passed on, and the returned path comes from downloadFile.
            val expected = java.io.File(outDir, "$fallbackHhmm.mp3")
            ErrorReporter.downloadFile(audioUrl, outDir, expected.name).absolutePath
        } catch (e: Throwable) {
            android.util.Log.e("AndroidBridge", "download failed", e)
            "error: ${e.message}"
        }
    }

    /** Download all script variants and return JSON array of absolute paths. */
    @JavascriptInterface
    fun downloadAlarmAudioMulti(urlsJson: String, fallbackHhmm: Int): String {
        return try {
            // Input that is not a JSON array throws here and is reported as "error: ...". Empty
            // entries are filtered out before downloading.
            val arr = JSONArray(urlsJson)
            val urls = (0 until arr.length())
                .map { arr.optString(it) }
                .filter { it.isNotEmpty() }
            if (urls.isEmpty()) return "error: empty urls array"
            val files = ErrorReporter.downloadVariants(activity, urls, fallbackHhmm)
            // If downloadVariants yields no files, the call is reported as an error rather than an
            // empty array. Otherwise the result is a JSON array of absolute paths.
            if (files.isEmpty()) return "error: no variant downloaded"
            JSONArray().apply { files.forEach { put(it.absolutePath) } }.toString()
        } catch (e: Throwable) {
            android.util.Log.e("AndroidBridge", "multi-download failed", e)
            "error: ${e.message}"
        }
    }

    /**
     * Schedules one alarm with the default snooze.
     */
    @JavascriptInterface
    fun setAlarm(hhmm: Int, timeIso: String, audioPath: String): String {
        // Delegates to the snooze-aware path with the 10-minute default.
        // Callers that want a custom value should use [setAlarmWithSnooze] instead.
        return setAlarmWithSnooze(hhmm, timeIso, audioPath, 10)
    }

    /**
     * Schedules one alarm with the given snooze length. Snooze minutes
     * outside [1,60] fall back to the 10-minute default.
     */
    @JavascriptInterface
    fun setAlarmWithSnooze(hhmm: Int, timeIso: String, audioPath: String, snoozeMinutes: Int): String {
        return try {
            // The time is parsed in the device's default zone, so the same string fires at a
            // different instant after a zone change.
            val triggerMillis = parseIsoMillis(timeIso)
            // Example: 0 or 90 becomes 10, while 45 is kept as is.
            val safeSnooze = if (snoozeMinutes in 1..60) snoozeMinutes else 10
            // The empty list means no variant paths; only the single audioPath is used.
            AlarmScheduler.scheduleOneShot(activity, hhmm, triggerMillis, audioPath, safeSnooze, emptyList())
            "ok"
        } catch (e: Throwable) {
            android.util.Log.e("AndroidBridge", "setAlarmWithSnooze failed", e)
            "error: ${e.message}"
        }
    }

    /**
     * Multi-script variant. `audioPathsJson` is a JSON array of file paths
     * (absolute); the first one is passed as the primary path.
     */
    @JavascriptInterface
    fun setAlarmWithSnoozeMulti(hhmm: Int, timeIso: String, audioPathsJson: String, snoozeMinutes: Int): String {
        return try {
            val triggerMillis = parseIsoMillis(timeIso)
            val safeSnooze = if (snoozeMinutes in 1..60) snoozeMinutes else 10
            val arr = JSONArray(audioPathsJson)
            // Blank entries are removed first, so paths[0] is the first non-empty path. That first
            // path is also included again in the variants list.
            val paths = (0 until arr.length()).map { arr.optString(it) }.filter { it.isNotEmpty() }
            if (paths.isEmpty()) return "error: empty audioPaths array"
            AlarmScheduler.scheduleOneShot(activity, hhmm, triggerMillis, paths[0], safeSnooze, paths)
            "ok"
        } catch (e: Throwable) {
            android.util.Log.e("AndroidBridge", "setAlarmWithSnoozeMulti failed", e)
            "error: ${e.message}"
        }
    }

    /** Returns active snooze JSON or "null" when no snooze remains. */
    @JavascriptInterface
    fun snoozeStatus(): String {
        // The earliest snooze end still in the future becomes active. 0L means none is pending.
        val ctx = activity
        val now = System.currentTimeMillis()
        val active = AlarmDatabaseHolder.listSnoozeEntries(ctx)
            .map { it.untilMs }
            .filter { it > now }
            .minOrNull() ?: 0L
        if (active <= 0L) {
            // No snooze pending: cancel any leftover snooze sets.
            if (AudioCacheUtils.getSnoozeEntryIds(ctx).isNotEmpty()) {
                // Failures while cancelling leftover snooze sets are swallowed, so the page still
                // receives "null".
                runCatching {
                    val ids = AudioCacheUtils.getSnoozeEntryIds(ctx)
                    for (id in ids) AlarmScheduler.cancelSnoozeSet(ctx, id)
                }
            }
            return "null"
        }
        // The snooze list is read again to find which row holds the earliest future end. Its
        // fromEntryId is reported, or 0 if no such row exists.
        val nowAgain = System.currentTimeMillis()
        val sourceEntry = AlarmDatabaseHolder.listSnoozeEntries(ctx)
            .filter { it.untilMs > nowAgain }
            .minByOrNull { it.untilMs }
            ?.fromEntryId ?: 0
        // The JSON is built by hand from two numbers, for example {"until_ms":5000,"from_id":3}.
        // The page receives the literal string "null" instead when nothing is pending.
        return """{"until_ms":$active,"from_id":$sourceEntry}"""
    }

    /** Stores the vibrate-on-alarm preference. */
    @JavascriptInterface
    fun setVibrateOnAlarm(enabled: Boolean) {
        // The value is only stored here; whatever plays the alarm reads it from AudioCacheUtils.
        AudioCacheUtils.setVibrateOnAlarm(activity, enabled)
    }

    /**
     * Reads back the value stored by setVibrateOnAlarm.
     */
    @JavascriptInterface
    fun getVibrateOnAlarm(): Boolean = AudioCacheUtils.isVibrateOnAlarm(activity)

    /** Cancels one scheduled alarm from the page UI. */
    @JavascriptInterface
    fun cancelAlarm(hhmm: Int): String {
        return try {
            // AlarmManager.cancel matches PendingIntents by request code and Intent identity
            // (action, data, component, categories), not by extras. The placeholder arguments only
            // need to reproduce that identity.
            val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val pendingIntent = AlarmScheduler.buildAlarmPendingIntent(activity, hhmm, hhmm, 0, "", emptyList(), false, 0, 10)
            alarmManager.cancel(pendingIntent)
            // Cancelling the PendingIntent as well stops it from being reused or matched again.
            pendingIntent.cancel()
            // Cancelling the backup alarm and dismissing the notification keep the alarm from
            // firing or showing another way.
            AlarmScheduler.cancelBackupAlarm(activity, hhmm)
            AlarmScheduler.dismissNotification(activity, hhmm)
            "ok"
        } catch (e: Throwable) {
            "error: ${e.message}"
        }
    }

    /** Clears session prefs and cookies on logout. */
    @JavascriptInterface
    fun wipeAlarmsForLogout(): String {
        return try {
            // Session prefs are cleared before and after the cookie removal.
            AudioCacheUtils.clearSessionPrefs(activity)
            android.webkit.CookieManager.getInstance().also {
                // removeAllCookies runs asynchronously when given a null callback. flush persists
                // the cookie store's current state to disk.
                it.removeAllCookies(null)
                it.flush()
            }
            AudioCacheUtils.clearSessionPrefs(activity)
            // Leaves the app in a signed-out state: logged-out flag set, last user id 0, tier
            // "unsigned", and "{}" as the capabilities JSON.
            AudioCacheUtils.setLoggedOut(activity, true)
            AudioCacheUtils.setLastUserId(activity, 0L)
            AudioCacheUtils.setUserTier(activity, "unsigned")
            AudioCacheUtils.setTierCapabilitiesJson(activity, "{}")
            // A second flush runs at the end. Any failure it raises is ignored so the call still
            // returns "ok".
            runCatching { CookieManager.getInstance().flush() }
            "ok"
        } catch (e: Throwable) {
            android.util.Log.e("AndroidBridge", "wipeAlarmsForLogout failed", e)
            "error: ${e.message}"
        }
    }

    /**
     * Builds {base url}{path} and hands it to the UI thread, which resets the
     * cookies and navigates the WebView there.
     */
    @JavascriptInterface
    fun cookieFlushAndGo(path: String): String {
        return try {
            val host = System.getProperty("aialarm.server", "https://app.example").trimEnd('/')
            val full = if (path.startsWith("/")) host + path else host + "/" + path
            // CookieManager and WebView calls are posted to the UI thread. The method returns "ok"
            // before the cookies are cleared or the page loads.
            activity.runOnUiThread {
                val cm = android.webkit.CookieManager.getInstance()
                // The load runs inside the removal callback, so the new page is requested only
                // after cookies are gone and flushed.
                cm.removeAllCookies { _ ->
                    cm.flush()
                    runCatching { webView?.loadUrl(full) }
                }
            }
            "ok"
        } catch (e: Throwable) {
            android.util.Log.e("AndroidBridge", "cookieFlushAndGo failed", e)
            "error: ${e.message}"
        }
    }

    /**
     * Clears the session prefs and cookies, then tells the page on the UI
     * thread that native sign-in is required.
     */
    @JavascriptInterface
    fun openNativeAuth(): String {
        // Applies the same session reset as wipeAlarmsForLogout, then notifies the page.
        return try {
            val a = activity
            AudioCacheUtils.clearSessionPrefs(a)
            val cm = CookieManager.getInstance()
            cm.removeAllCookies(null)
            cm.flush()
            AudioCacheUtils.clearSessionPrefs(a)
            AudioCacheUtils.setLoggedOut(a, true)
            AudioCacheUtils.setLastUserId(a, 0L)
            AudioCacheUtils.setUserTier(a, "unsigned")
            AudioCacheUtils.setTierCapabilitiesJson(a, "{}")
            runCatching { CookieManager.getInstance().flush() }
            // The event is dispatched on the UI thread after the reset. If webView is null or
            // evaluation fails, nothing reaches the page, but the call still returns "ok".
            a.runOnUiThread {
                try {
                    val w = webView
                    if (w != null) {
                        // The page must listen on window for this exact event name.
                        val esc = "natif:native-auth-required"
                        w.evaluateJavascript(
                            "window.dispatchEvent(new CustomEvent('" + esc + "'))",
                            null
                        )
                    }
                } catch (e: Throwable) {}
            }
            "ok"
        } catch (e: Throwable) {
            android.util.Log.e("AndroidBridge", "openNativeAuth failed", e)
            "error: ${e.message}"
        }
    }

    /** Opens one external URL from the page. */
    @JavascriptInterface
    fun openExternal(url: String): String {
        return try {
            // The URL string is opened with ACTION_VIEW as given. If no app can handle it, the
            // exception is returned as "error: ...".
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
            "ok"
        } catch (e: Throwable) {
            android.util.Log.e("AndroidBridge", "openExternal failed", e)
            "error: ${e.message}"
        }
    }

    @JavascriptInterface
    fun installUpdate(version: String, apkUrl: String): String {
        val a = activity
        return try {
            // The download and install run from the main looper. "ok" only means the task was
            // posted, not that the update succeeded.
            Handler(Looper.getMainLooper()).post {
                AppUpdater.downloadAndInstall(a, version, apkUrl)
            }
            "ok"
        } catch (e: Throwable) {
            android.util.Log.e("AndroidBridge", "installUpdate failed", e)
            "error: ${e.message}"
        }
    }

    /* -------------------------------------------------------------------- *
     * Google Play Billing
     * -------------------------------------------------------------------- */

    /** Opens the Google Play Billing purchase flow. */
    @JavascriptInterface
    fun launchBillingPurchase(): String {
        // Returns an error string if billing was never initialised. Otherwise the purchase flow
        // starts and failures are reported as "error: ...".
        val bm = billingManager ?: return "error: billing not initialised"
        return try {
            bm.launchPurchase()
            "ok"
        } catch (e: Throwable) {
            android.util.Log.e("AndroidBridge", "launchBillingPurchase failed", e)
            "error: ${e.message}"
        }
    }

    /** Plays a local audio file as a preview. */
    @JavascriptInterface
    fun previewAlarmAudio(absolutePath: String): String {
        // Blank paths, missing files and unreadable files are rejected before any player is
        // created, so an existing preview keeps playing in those cases.
        if (absolutePath.isBlank()) return "error: empty path"
        val f = File(absolutePath)
        if (!f.isFile || !f.canRead()) return "error: file unreadable"
        return try {
            // Any earlier preview is released first, so only one player exists at a time.
            releasePreview()
            // The player is stored before prepare, so the catch block's releasePreview can free it
            // if setup fails.
            MediaPlayer().also { mediaPlayer = it }.apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build()
                )
                setDataSource(f.absolutePath)
                // On completion the player releases itself. It clears the field only if it is
                // still the current player, so a newer preview is not dropped.
                setOnCompletionListener {
                    runCatching { it.release() }
                    if (mediaPlayer === it) mediaPlayer = null
                }
                // prepare is synchronous and blocks the bridge thread until the file is ready.
                prepare()
                start()
                mediaPlayer = this
            }
            "ok"
        } catch (e: Throwable) {
            android.util.Log.e("AndroidBridge", "previewAlarmAudio failed", e)
            releasePreview()
            "error: ${e.message}"
        }
    }

    @JavascriptInterface
    fun stopPreviewAudio(): String {
        // Stops and frees any preview. Returns "ok" even if none was playing.
        releasePreview()
        return "ok"
    }

    /* -------------------------------------------------------------------- *
     * helpers
     * -------------------------------------------------------------------- */

    fun alarmToJson(e: AlarmEntry): JSONObject {
        // This object is the shape returned by alarmsList and alarmsUpsert, and the keys mirror
        // those read in alarmsUpsert.
        val out = JSONObject()
            .put("id", e.id)
            .put("hhmm", e.hhmm)
            .put("daysMask", e.daysMask)
            .put("audioPath", e.audioPath)
            .put("audioPaths", JSONArray(e.audioPaths))
            .put("messageText", e.messageText)
            .put("enabled", e.enabled)
            .put("serverEntryId", e.serverEntryId)
            .put("snoozeMinutes", e.snoozeMinutes)
            .put("targetDeviceId", e.targetDeviceId)
            .put("focus", e.focus)
            .put("personaSlug", e.personaSlug)
            .put("oneshotAt", e.oneshotAt)
            .put("archived", e.archived)
            .put("boundToThisDevice",
                e.targetDeviceId.isNotEmpty() &&
                e.targetDeviceId == AudioCacheUtils.getOrCreateDeviceId(activity))
        // nextFireMillis is left out when nextFireFromNow returns null rather than written as
        // null.
        val nextMs = AlarmSyncManager.nextFireFromNow(e)
        if (nextMs != null) out.put("nextFireMillis", nextMs)
        return out
    }

    companion object {
        /**
         * Parses a "yyyy-MM-dd'T'HH:mm:ss" string, read in the device's local
         * zone, into epoch millis.
         */
        fun parseIsoMillis(iso: String): Long {
            // A new formatter is built on every call because SimpleDateFormat keeps mutable state.
            // Input that cannot be parsed throws, and each caller turns that into an "error: ..."
            // string.
            val fmt = java.text.SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US
            ).also { it.timeZone = TimeZone.getDefault() }
            return fmt.parse(iso)?.time
                ?: throw IllegalStateException("Bad ISO time: $iso")
        }
    }
}
