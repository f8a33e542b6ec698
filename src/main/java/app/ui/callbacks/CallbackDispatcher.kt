/*
 * Routes callbacks by an integer kind fixed at construction, casting the stored target to whatever
 * type that kind expects. Completion callbacks in a either invoke a task, count down a latch,
 * report on a crash-report enqueue and delete its file, or run a Runnable. Result callbacks in b
 * handle a picked import URI, a permission-wizard return, the alarm editor's result, or a picked
 * music file. The editor path reads the returned extras, checks reminder caps, builds and saves
 * the entry, then queues audio work, hooks and a delayed follow-up task. Kind and target must be
 * paired correctly, or the cast in the chosen branch throws ClassCastException.
 */
package app.ui.callbacks

import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.work.WorkManager
import app.alarm.AlarmAppHelpers
import app.alarm.async.CallbackLambda
import app.alarm.audio.AudioCacheUtils
import model.AlarmKind
import app.alarm.ui.AppHelpers
import app.alarm.ui2.ActivityActions
import app.alarm.ui2.AdminBakeMatrixTask
import app.alarm.ui2.AlarmEntry
import app.alarm.ui2.AlarmImportTask
import app.alarm.ui2.AlarmScheduler
import app.alarm.ui2.AlarmSyncManager
import app.alarm.ui2.copy
import app.alarm.ui2.CallbackObserver
import app.alarm.ui2.DiagLog
import app.alarm.ui2.AlarmWorkScheduler
import app.alarm.ui2.LibraryAudio
import app.alarm.ui2.LibraryLevel
import app.alarm.ui2.LibraryVariant
import app.alarm.ui2.NativeAlarmsTask
import app.alarm.ui2.PermissionPromptFragment
import app.entitlement.BlockedPhrase
import app.entitlement.EmptyBlockState
import app.entitlement.EntitlementStore
import app.magic.util.MagicHelpers
import app.prefetch.PrefetchHooks
import app.reminder.ReminderBakeTask
import app.ui.notice.Notice
import api.ApiClient
import logging.ErrorLog
import com.galradex.aialarm.NativeAlarmsActivity
import com.galradex.aialarm.PermissionWizardActivity
import com.galradex.aialarm.R
import com.galradex.aialarm.SettingsDataActivity
import com.galradex.aialarm.SettingsVoiceLanguageActivity
import app.ui.callbacks.b_2
import app.ui.callbacks.k
import p.a1_2
import java.io.File
import java.security.MessageDigest
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.CountDownLatch
import org.json.JSONArray

/**
 * kind picks the branch in every callback, and target is untyped and cast per branch, so an
 * instance only works for the callbacks its kind was built for.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : i4.a_2, g.b_2, a1_2, i4.e_2 {

    /**
     * Kinds 2, 1 and 0 return from inside the when; every other kind falls through to the Runnable
     * branch after it.
     */
    override fun a(p: i4.p_2): Any? {
        when (kind) {
            2 -> with(target as k) { return call() }
            1 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            // p.h() selects the outcome: when true, p.f() is cast to b_2, its id is logged, its
            // file is deleted and true is returned; otherwise a warning carrying p.e() is logged
            // and false is returned.
            0 -> return if (p.h()) {
                val result = p.f() as b_2
                val TAG = j5.b_2.a
                TAG.c("Crashlytics report successfully enqueued to DataTransport: " + result.b)
                val file = result.c
                // A failed delete is only logged; the callback still returns true because the
                // enqueue itself succeeded.
                if (file.delete()) {
                    TAG.c("Deleted report file: " + file.path)
                } else {
                    TAG.g("Crashlytics could not delete report file: " + file.path, null)
                }
                true
            } else {
                Log.w(
                    "FirebaseCrashlytics",
                    "Crashlytics report could not be enqueued to DataTransport",
                    p.e()
                )
                false
            }
        }
        // Reached for any kind other than 0, 1 or 2, so target must be a Runnable; it runs
        // synchronously before the result is built.
        with(target as Runnable) {
            run()
            return c3.a_2.l(null)
        }
    }

    /**
     * Kinds 6, 5 and 4 have their own branches; any other kind is treated as a music file picked
     * from the voice-language settings screen.
     */
    override fun b(o: Any?) {
        when (kind) {
            6 -> {
                val uri = o as Uri?
                val activity = target as SettingsDataActivity
                // A null URI leaves nothing queued; otherwise a preview import runs in the
                // background under the task name "data-alarms-preview".
                if (uri != null) {
                    ApiClient.runInBackground("data-alarms-preview", AlarmImportTask(activity, uri, 1))
                }
            }
            5 -> {
                (target as PermissionWizardActivity).awaitingSettingsReturn = true
            }
            4 -> {
                val result = o as g.a_2
                val activity = target as NativeAlarmsActivity
                // Any value of result.p other than -1 ends the callback, as does a missing intent
                // or a missing action extra.
                if (result.p != -1) return
                val data = result.q ?: return
                val action = data.getStringExtra("action") ?: return
                // A null entry means a new alarm is being created; this decides the reminder-cap
                // checks, needsRegen, the edit hooks, and whether delete and bake do anything.
                val existingForSave = activity.editingEntry
                when (action) {
                    "save" -> {
                        // These overrides are tri-state: when the matching flag or key is absent
                        // the value is null, so the saved entry has no override instead of storing
                        // false or 0.
                        val oldQh = if (data.getBooleanExtra("vibrate_override_set", false)) data.getBooleanExtra("vibrate_override", false) else null
                        val oldQm = if (data.hasExtra("music_mode")) data.getStringExtra("music_mode") else null
                        val oldQf = if (data.getBooleanExtra("fade_in_override_set", false)) data.getIntExtra("fade_in_override", 0) else null
                        // The parsed kind decides whether reminder caps apply and is written to
                        // the entry as entryKind.
                        var saveKind = AlarmKind.parse(data.getStringExtra("entry_kind"))
                        // The window bounds stay null unless the extra is present, so a 0 here is
                        // a real minute and not a missing value.
                        val saveWStart = if (data.hasExtra("window_start_minute")) data.getIntExtra("window_start_minute", 0) else null
                        val saveWEnd = if (data.hasExtra("window_end_minute")) data.getIntExtra("window_end_minute", 0) else null
                        val saveIntervalMin = data.getIntExtra("interval_minutes", 0)
                        val saveReminderRaw = data.getStringExtra("reminder_text") ?: ""
                        val hhmm = data.getStringExtra("hhmm") ?: ""
                        val mask = data.getIntExtra("mask", 0)
                        // Missing extras fall back to goal "wake", persona "friend", the device
                        // voice language and a 10-minute snooze.
                        val goalId = data.getStringExtra("goal_id") ?: "wake"
                        val personaSlug = data.getStringExtra("persona_slug") ?: "friend"
                        val languageCode = data.getStringExtra("language_code") ?: AudioCacheUtils.voiceLanguage(activity)
                        val snoozeMin = data.getIntExtra("snooze_min", 10)
                        // A positive oneshotAt marks a one-time entry; 0 means repeating on mask.
                        val oneshotAt = data.getLongExtra("oneshot_at", 0L)
                        val targetDevice = data.getBooleanExtra("target_device", false)
                        val variant0Id = data.getIntExtra("variant0_id", 0)
                        // Always 1; passed to regenerateAudio on the legacy path below.
                        val variantCount = 1

                        // Only reminders can be blocked, and Pro capabilities never are. A new
                        // entry is checked first by reminderBlock, then against the active cap,
                        // and then, like an edit, against the daily UI-mutation cap; the first
                        // check that yields a block wins.
                        val blocked = if (saveKind == AlarmKind.REMINDER) {
                            val caps = EntitlementStore.capabilities(activity)
                            if (caps.isPro()) {
                                EmptyBlockState.INSTANCE
                            } else {
                                val cap = if (existingForSave == null) MagicHelpers.reminderBlock(activity, caps) else null
                                cap ?: run {
                                    val active = MagicHelpers.activeReminderCount(activity)
                                    val capActive = caps.reminderActiveCap
                                    // A cap counts only when it is positive and below
                                    // Integer.MAX_VALUE, so 0 and MAX_VALUE both mean unlimited.
                                    // With capActive 3 and 3 active reminders, a new reminder is
                                    // blocked; edits skip this check.
                                    if (existingForSave == null && capActive > 0 && capActive < Integer.MAX_VALUE && active >= capActive) {
                                        BlockedPhrase(activity.getString(R.string.pro_reminder_active_block), "reminder_active_cap")
                                    } else {
                                        val capUi = caps.reminderUiMutationCap
                                        if (capUi > 0 && capUi < Integer.MAX_VALUE) {
                                            // The count is per UTC calendar day: if
                                            // rem_ui_mut_date holds an older date, a stored count
                                            // of 5 is read as 0. This code only reads the counter.
                                            val date = LocalDate.now(ZoneOffset.UTC).toString()
                                            val p = activity.getSharedPreferences("ai_alarm_prefs", 0)
                                            val count = if (p.getString("rem_ui_mut_date", "") == date) p.getInt("rem_ui_mut_count", 0) else 0
                                            if (count >= capUi) {
                                                BlockedPhrase(activity.getString(R.string.pro_reminder_ui_mutation_block), "reminder_ui_mutation_cap")
                                            } else {
                                                EmptyBlockState.INSTANCE
                                            }
                                        } else {
                                            EmptyBlockState.INSTANCE
                                        }
                                    }
                                }
                            }
                        } else {
                            EmptyBlockState.INSTANCE
                        }

                        if (blocked is BlockedPhrase) {          // cap hit — the save is blocked
                            // The phrase goes both to onBlocked and to the on-screen warning;
                            // nothing is saved, but the delayed task at the end of this action
                            // still runs.
                            val eb = blocked.phrase
                            MagicHelpers.onBlocked(activity, eb)
                            Notice.showWarning(activity, eb)
                        } else {
                            // One-time entries store a days mask of 0, so oneshotAt > 0 with mask
                            // 62 saves 0.
                            val days = if (oneshotAt > 0) 0 else mask
                            // The ?: defaults above only cover null extras, so blank strings are
                            // replaced here as well.
                            val lang = if (languageCode.isBlank()) AudioCacheUtils.voiceLanguage(activity) else languageCode
                            val goal = if (goalId.isBlank()) "wake" else goalId
                            // New entries start from a template with id 0 and kind ALARM; the copy
                            // below overrides kind and every edited field, so only fields not
                            // copied keep the template values.
                            val editing = existingForSave ?: AlarmEntry(
                                0, hhmm, days, "", "",
                                true, 0L, snoozeMin,
                                if (targetDevice) AudioCacheUtils.getOrCreateDeviceId(activity) else "",
                                "", personaSlug, emptyList(),
                                oneshotAt, false,
                                "library", goal, lang, null, null, null, emptyList(), AlarmKind.ALARM, null, null, 0, "", "",
                            )
                            // Library regeneration guard: rebuild the variant pool when the time,
                            // goal, persona or language changed or no audio exists yet; otherwise
                            // reuse the existing pool.
                            val needsRegen = existingForSave == null ||
                                hhmm != existingForSave.hhmm || goal != existingForSave.goalId ||
                                personaSlug != existingForSave.personaSlug ||
                                lang != existingForSave.languageCode ||
                                editing.audioPath.isBlank()
                            // A blank variation hint stores an empty hash; otherwise the hint's
                            // UTF-8 bytes are hashed with SHA-256 and written as 64 lowercase hex
                            // digits, so a byte 0x0a becomes "0a".
                            val regenHintHash = MagicHelpers.variationHint(saveReminderRaw).let { h ->
                                if (h.isBlank()) "" else MessageDigest.getInstance("SHA-256").digest(h.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
                            }
                            // Saving always re-enables and unarchives the entry, and it recomputes
                            // the target device id, so an edit that clears target_device also
                            // clears a stored id.
                            val entryToSave = editing.copy(
                                hhmm = hhmm, daysMask = days,
                                enabled = true,
                                snoozeMinutes = snoozeMin,
                                targetDeviceId = if (targetDevice) AudioCacheUtils.getOrCreateDeviceId(activity) else "",
                                personaSlug = personaSlug,
                                oneshotAt = oneshotAt,
                                archived = false,
                                goalId = goal, languageCode = lang,
                                vibrateOverride = oldQh, musicMode = oldQm, fadeInSecondsOverride = oldQf,
                                libraryLevels = if (needsRegen) {
                                    // Regeneration resets the pool: a positive variant0Id seeds a
                                    // single level 1 holding that one variant, and otherwise the
                                    // pool is empty.
                                    if (variant0Id > 0) {
                                        listOf(LibraryLevel(1, listOf(LibraryVariant(variant0Id, 0, "", "", ""))))
                                    } else {
                                        emptyList()
                                    }
                                } else {
                                    editing.libraryLevels
                                },
                                entryKind = saveKind,
                                windowStartMinute = saveWStart, windowEndMinute = saveWEnd,
                                intervalMinutes = saveIntervalMin,
                                customText = saveReminderRaw,
                                customTextHash = regenHintHash,
                            )
                            // Saving, arming, snooze cancelling, work enqueueing and the reminder
                            // bake share one runCatching, so any throw reaches onFailure, which
                            // shows the message and reloads the list.
                            runCatching {
                                val saved = AlarmScheduler.saveAndArm(activity, entryToSave)
                                MagicHelpers.onEntrySaved(activity, saved.entryKind)
                                if (AudioCacheUtils.getSnoozedUntil(activity, saved.id) > 0) {  // an edited entry must not
                                    AlarmScheduler.cancelSnoozesForEntry(activity, saved.id)      // keep a snooze that is still active
                                    DiagLog.info("NativeAlarms", "saveAlarm: cancelled active snooze for edited entry id=" + saved.id)
                                }
                                // prep is the WorkManager id of the pipeline, used below to
                                // observe it; it is null when no library regeneration is needed,
                                // and any pending preparation is then cancelled.
                                val prep = if (saved.audioMode == "library" && needsRegen) {
                                    AlarmWorkScheduler.enqueuePipeline(activity, saved.id)
                                } else {
                                    LibraryAudio.cancelPrepare(activity, saved.id); null
                                }
                                if (saved.entryKind == AlarmKind.REMINDER) {
                                    // The spoken text falls back in order: speech derived from
                                    // customText, then the trimmed default reminder text, then the
                                    // plain reminder string.
                                    var kk = AudioCacheUtils.reminderSpeech(activity, saved.customText)
                                    if (kk.isBlank()) {
                                        kk = AudioCacheUtils.defaultReminderText(activity).trim()
                                        if (kk.isBlank()) kk = activity.getString(R.string.reminder)
                                    }
                                    val pp = saved.personaSlug.ifBlank { "friend" }
                                    // Language falls back from the entry to the device voice
                                    // language and finally to "en"; persona falls back to
                                    // "friend".
                                    val ll = (saved.languageCode.ifBlank { AudioCacheUtils.voiceLanguage(activity) }).ifBlank { "en" }
                                    ApiClient.runInBackground("reminder-bake-on-save", ReminderBakeTask(activity, activity, pp, ll, kk))
                                }
                                // Returned as a pair so onSuccess gets both the saved entry, with
                                // its assigned id, and the work id.
                                saved to prep
                            }.onSuccess { (saved, prep) ->
                                if (needsRegen) {
                                    // Shown whenever regeneration was needed, even when no work
                                    // was enqueued, as on the legacy path.
                                    activity.showInfoStatus("Saved. Preparing audio in the background…")
                                    if (prep != null) {
                                        // A task of kind 2 is posted to run after 20 000 ms, and
                                        // the same task object goes to the observer; observing
                                        // with the activity as lifecycle owner stops delivery once
                                        // the activity is destroyed.
                                        val handler = NativeAlarmsTask(activity, 2)
                                        activity.uiHandler.postDelayed(handler, 20_000)
                                        WorkManager.getInstance(activity).getWorkInfoByIdLiveData(prep)
                                            .observe(activity, CallbackObserver(CallbackLambda(activity, 29, handler)))
                                    }
                                } else {
                                    activity.showInfoStatus("")
                                }
                                // Hook failures are only logged, so a failing prefetch hook never
                                // undoes or reports a failed save.
                                runCatching { PrefetchHooks.onSave(activity, saved) }
                                    .onFailure { t -> ErrorLog.log("PrefetchHooks save: ", t.message, "NativeAlarms", null) }
                                if (existingForSave != null) {
                                    runCatching {
                                        val old = existingForSave
                                        // Only edits reach this hook, which gets the entry as it
                                        // was before the edit and as saved.
                                        PrefetchHooks.onTripleChange(activity, old, saved, AppHelpers.prefetchContext(activity))
                                    }.onFailure { t -> ErrorLog.log("PrefetchHooks tripleChange: ", t.message, "NativeAlarms", null) }
                                }
                                activity.reloadAlarms()
                                // Legacy-mode entries regenerate inside the activity: with
                                // lastRefreshAt at 7 it becomes 8, is stored against the id and is
                                // passed as the same stamp.
                                if (needsRegen && saved.audioMode == "legacy") {
                                    activity.entriesById[saved.id] = ++activity.lastRefreshAt
                                    activity.regenerateAudio(saved, variantCount, true, true, activity.lastRefreshAt)
                                }
                            }.onFailure { t ->
                                activity.showErrorStatus(t.message ?: "Could not save alarm")
                                activity.reloadAlarms()
                            }

                            // On the first alarm save, show the permission sheet once, only if
                            // notifications or exact alarms are off.
                            val p = activity.getSharedPreferences("ai_alarm_prefs", 0)
                            // This runs after the save attempt whether it succeeded or failed, and
                            // the flag is set before the permission check, so the check happens on
                            // the first attempt only.
                            if (!p.getBoolean("first_alarm_saved", false)) {
                                activity.getSharedPreferences("ai_alarm_prefs", 0).edit().putBoolean("first_alarm_saved", true).apply()
                                val shown = activity.getSharedPreferences("ai_alarm_prefs", 0).getBoolean("perm_modal_first", false)
                                // The sheet opens only when either permission is missing and it
                                // has never been shown; perm_modal_first is set only when it
                                // actually opens.
                                if (!shown && (!AlarmAppHelpers.hasNotificationPermission(activity) || !AlarmAppHelpers.canScheduleExactAlarms(activity))) {
                                    activity.getSharedPreferences("ai_alarm_prefs", 0).edit().putBoolean("perm_modal_first", true).apply()
                                    PermissionPromptFragment().show(activity.supportFragmentManager, "PermissionPromptSheet")
                                }
                            }
                        }
                        // Runs 600 ms after every save action, including blocked ones.
                        activity.window.decorView.postDelayed(NativeAlarmsTask(activity, 0), 600)
                    }
                    "delete" -> (existingForSave ?: return).run {
                        // Uses the matching persona's display name, or else the slug with its
                        // first letter capitalised, so "coach" becomes "Coach".
                        val persona = activity.personas.firstOrNull { it.slug == personaSlug }?.name
                            ?: personaSlug.replaceFirstChar { ch -> ch.uppercase() }
                        val isReminder = entryKind == AlarmKind.REMINDER
                        val title = activity.getString(
                            if (isReminder) R.string.delete_reminder_question else R.string.delete_alarm_question,
                        )
                        val what = if (isReminder) {
                            customText.trim().ifEmpty { activity.getString(R.string.reminder_fallback) }
                        } else {
                            val m = goalId.lowercase()
                            // Known goal ids map to localized labels; an empty id uses focus or
                            // the wake-up label; any other id is capitalised, so "yoga" shows as
                            // "Yoga".
                            val goal = when (m) {
                                "wake" -> activity.getString(R.string.goal_wakeup)
                                "meds", "medication" -> activity.getString(R.string.goal_medication)
                                "meeting" -> activity.getString(R.string.goal_meeting)
                                "winddown", "wind_down" -> activity.getString(R.string.goal_winddown)
                                "workout" -> activity.getString(R.string.goal_workout)
                                "" -> focus.ifBlank { activity.getString(R.string.goal_wakeup) }
                                else -> goalId.replaceFirstChar { ch -> ch.uppercase() }
                            }
                            activity.getString(R.string.delete_alarm_body_fmt, goal, persona)
                        }
                        // Only the confirmation sheet is shown here; the entry goes to the kind-28
                        // callback, and deletion happens only if that callback acts.
                        AlarmSyncManager.showConfirmSheet(
                            activity, title,
                            activity.getString(R.string.delete_alarm_body_line_fmt, hhmm, what),
                            activity.getString(R.string.delete),
                            null, null, null, null, null, CallbackLambda(activity, 28, this), 0
                        )
                    }
                    "bake" -> existingForSave?.let { entry ->
                        if (activity.isAdmin) {
                            activity.showInfoStatus("Generating bake matrix...")
                            ApiClient.runInBackground("native-admin-bake", AdminBakeMatrixTask(activity, entry))
                        }
                    }
                    "open" -> if (activity.isAdmin) {
                        // org.json's optString returns "" rather than null for a missing key, so
                        // an empty value is treated as not loaded and the fetch branch runs.
                        val cached = activity.pendingEntryJson?.optString("report_url")?.takeIf { it.isNotEmpty() }
                        if (cached != null) {            // report already loaded — open it directly
                            activity.openWebPath(cached)
                        } else {          // not loaded yet — fetch the last bake
                            activity.showInfoStatus("Loading last bake...")
                            ApiClient.runInBackground("native-admin-bake-latest", ActivityActions(activity, 8))
                        }
                    }
                }
            }
            else -> {
                // The picked audio is copied into app storage as a named music track; a null URI
                // does nothing.
                val uri = o as Uri?
                val activity = target as SettingsVoiceLanguageActivity
                if (uri != null) {
                    val cr = activity.getContentResolver()
                    var src = runCatching {
                        // The display name comes from the content provider; a failed query or
                        // missing row falls back to "track-" plus the current milliseconds.
                        cr.query(uri, arrayOf("_display_name"), null, null, null)?.use {
                            if (it.moveToFirst()) it.getString(0) else null
                        }
                    }.getOrNull() ?: ("track-" + System.currentTimeMillis())
                    // The name passes through q6.e_2.H0 with itself as the second argument, is
                    // trimmed, then capped at 60 characters.
                    val base = q6.e_2.H0(src, src).trim()
                    var saved = base.trim().take(60)
                    if (saved.isBlank()) saved = "track-" + System.currentTimeMillis()
                    val lower = AudioCacheUtils.getMusicTracks(activity).map { it.lowercase() }.toSet()
                    val dir = File(activity.getFilesDir(), "music_tracks")
                    // Duplicates are matched without regard to case: with "Song" and "song (2)"
                    // already present, the new name becomes "Song (3)". A name whose sanitised file
                    // already exists counts as taken too, so no other track's file is overwritten.
                    val taken = { name: String -> lower.contains(name.lowercase()) || File(dir, name.replace(Regex("[^A-Za-z0-9._\\- ]"), "_") + ".mp3").exists() }
                    if (taken(saved)) {
                        var n = 2
                        // Suffixes start at 2 and increase until neither the catalog nor the
                        // folder holds the name.
                        while (taken("$saved ($n)")) n++
                        saved = "$saved ($n)"
                    }
                    // Any character other than ASCII letters, digits, dot, underscore, hyphen or
                    // space becomes "_", so "Café #1" is stored as "Caf_ _1.mp3".
                    val safe = saved.replace(Regex("[^A-Za-z0-9._\\- ]"), "_")
                    val outFile = File(dir, "$safe.mp3")
                    outFile.getParentFile()?.mkdirs()   // ensure directory; copy to a .part file, then rename
                    // The copy goes to "<name>.mp3.part" first, so the catalog never points at a
                    // half-written file.
                    val part = File(outFile.getParentFile(), outFile.getName() + ".part")
                    var added: String? = null
                    runCatching {
                        val input = cr.openInputStream(uri)
                        if (input != null) {
                            input.use { ins ->
                                part.outputStream().use { ins.copyTo(it) }
                            }
                            // Any existing target is removed first, since File.renameTo may fail
                            // when the destination exists.
                            if (outFile.exists()) outFile.delete()
                            if (part.renameTo(outFile)) {  // add to the catalog
                                val tracks = AudioCacheUtils.getMusicTracks(activity).toMutableList()
                                tracks.add(saved)
                                // The catalog stores display names, not sanitised file names, as a
                                // JSON array string under "music_tracks".
                                AudioCacheUtils.getPrefs(activity).edit().putString("music_tracks", JSONArray(tracks).toString()).apply()
                                DiagLog.info("MusicTrackStore", "addTrack: name=" + saved + " size=" + outFile.length())
                                added = saved
                            }
                        }
                    }.onFailure {
                        // On any exception the partial file is removed, and a failure there is
                        // ignored.
                        ErrorLog.log("addTrack failed: ", it.message, "MusicTrackStore", null)
                        runCatching { part.delete() }
                    }
                    val name = added
                    // Any path that left added null, whether no stream, a failed rename or an
                    // exception, shows the invalid-MP3 toast.
                    if (name == null) {
                        Toast.makeText(activity, R.string.not_a_valid_mp3, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.added_track, name), Toast.LENGTH_SHORT).show()
                        // The new track becomes the selection, then the settings are refreshed and
                        // the picker is reopened.
                        AudioCacheUtils.setSelectedMusicTrack(activity, name)
                        activity.refreshSettings()
                        activity.showMusicPicker()
                    }
                }
            }
        }
    }

    /**
     * Forwards o unchanged to the target's own c, whatever the kind.
     */
    override fun c(o: Any?) {
        (target as T.o_2).c(o)
    }

    /** Kind 8: the settings hub's theme item flips between light and dark, as the list's theme button does. */
    override fun onMenuItemClick(item: android.view.MenuItem): Boolean {
        // This handler ignores kind, so target must be the settings activity.
        val activity = target as com.galradex.aialarm.NativeSettingsActivity
        // uiMode masked with UI_MODE_NIGHT_MASK (48) equals UI_MODE_NIGHT_YES (32) in night mode;
        // for example 0x21 masks to 0x20, so night is true.
        val night = (activity.resources.configuration.uiMode and 48) == 32
        // The opposite mode is stored as an enum ordinal, so changing the order of ThemeMode
        // changes what saved preferences mean.
        AudioCacheUtils.getPrefs(activity).edit()
            .putInt("theme_mode", (if (night) app.alarm.ui2.ThemeMode.LIGHT else app.alarm.ui2.ThemeMode.DARK).ordinal).apply()
        // Widget refresh failures are ignored so the theme switch still completes.
        runCatching { AlarmSyncManager.refreshWidgets(activity, true) }
        // Called with 1 when switching to light and 2 when switching to dark, before the activity
        // is recreated to apply the theme.
        j.k.m(if (night) 1 else 2)
        activity.recreate()
        return true
    }
}
