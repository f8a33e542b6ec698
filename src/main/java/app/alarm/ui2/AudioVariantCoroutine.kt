package app.alarm.ui2

import app.alarm.audio.AudioCacheUtils
import app.reminder.ReminderUtils
import com.galradex.aialarm.AlarmEditorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Requests a new variant for the slot, caches its audio and puts it at the head of the
 * alarm's level-1 variants (dropping the previous head and any copy of the same variant).
 * Whatever happens there, the work then continues on the main thread.
 */
suspend fun audioVariantCoroutine(activity: AlarmEditorActivity, variant: SlotKey, index: Int, query: String, entryIndex: Int) {
    run setVariant@{
        val result = ReminderUtils.requestNewVariant(activity, variant.persona, variant.goal, variant.language, index, query)
        // Rate-limited, still-preparing or non-positive results change nothing, but the
        // main-thread save below still runs.
        if (result == null || result.rateLimited || result.preparing || result.variantId <= 0) return@setVariant
        val audioUrl = result.audioUrl
        if (audioUrl.isBlank()) return@setVariant
        // A missing alarm ends the update.
        val entry = AlarmSyncManager.findAlarm(activity, entryIndex) ?: return@setVariant
        // An empty goal id is cached under "wake".
        val goalId = entry.goalId.ifEmpty { "wake" }
        val style = AudioCacheUtils.voiceLanguage(activity)
        val file = AudioCacheUtils.getLibraryAudioFile(activity, entry.personaSlug, goalId, 1, result.variantId, style)

        // Reuse the cached file when present, otherwise download it.
        val localPath = if (file.exists() && file.length() > 0) file.absolutePath
        else runCatching { AudioCacheUtils.downloadAudio(activity, audioUrl, file) }.getOrElse {
            // A failed download leaves the alarm unchanged.
            DiagLog.warn("LibraryAudioCache", "setVariant0: download failed v=${result.variantId}: ${it.message}", null)
            return@setVariant
        }
        // An empty path from downloadAudio also aborts.
        if (localPath.isEmpty()) return@setVariant

        val newVariant = LibraryVariant(
            result.variantId,
            0,
            audioUrl,
            result.text,
            localPath,
        )
        // Read again after the download so the latest stored alarm is the one modified.
        AlarmSyncManager.findAlarm(activity, entryIndex)?.let { current ->
            val levels = current.libraryLevels.toMutableList()
            val level1Index = levels.indexOfFirst { it.level == 1 }
            val newId = newVariant.variantId
            if (level1Index >= 0) {
                val variants = levels[level1Index].variants.toMutableList()
                if (variants.isNotEmpty()) {
                    // The old head is dropped before duplicates are removed. For example, [5,7,9]
                    // with new 3 gives [3,7,9], and with new 7 gives [7,9].
                    variants.removeAt(0)
                }
                variants.removeAll { it.variantId == newId }
                variants.add(0, newVariant)
                levels[level1Index] = LibraryLevel(1, variants)
            } else {
                // No level-1 entry yet, so one is created holding only the new variant.
                levels.add(LibraryLevel(1, listOf(newVariant)))
            }
            AlarmSyncManager.saveAlarm(activity, current.copy(libraryLevels = levels))
            DiagLog.info("LibraryAudioCache", "setVariant0: entry=$entryIndex L1 head->v=$newId keepOld=false")
        }
    }
    // Runs on the main thread whether or not the variant was set.
    withContext(Dispatchers.Main) {
        AlarmEditorActivity.applyLibraryAudio(activity)
    }
}

/** The suspend lambda the regenerate click launches (Java hands it the completion R8 kept). */
class AudioVariantCoroutine(
    private val activity: AlarmEditorActivity,
    private val variant: SlotKey,
    private val index: Int,
    private val query: String,
    private val entryIndex: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = audioVariantCoroutine(activity, variant, index, query, entryIndex)
}
