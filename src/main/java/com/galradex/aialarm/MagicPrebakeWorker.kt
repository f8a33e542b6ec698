/*
 * Downloads prebaked reminder phrase audio for one persona and language into app storage, as a
 * WorkManager coroutine job. doWork takes persona and language from input data or stored
 * preferences and asks the server for the phrase list. For each phrase it maps the text to a local
 * file with getReminderAudioFile, and it calls downloadAudio only when that file is absent or
 * empty. The companion helpers are public, so the same text-to-path mapping can be computed
 * outside the worker.
 */
package com.galradex.aialarm

import android.content.Context
import android.webkit.CookieManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.ApiClient
import app.alarm.ui2.DiagLog
import org.json.JSONObject
import phrases.PhraseText
import app.alarm.audio.AudioCacheUtils
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

/**
 * MagicPrebakeWorker — fetches the server's list of fixed phrases for a persona
 * and language and downloads any MP3s the device doesn't already have locally.
 *
 * Files are stored at:
 *   filesDir/library/reminders/{persona}/{language}/{phraseCacheKey}.mp3
 */
class MagicPrebakeWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Persona comes from input data. A missing or blank value falls back to the stored default
        // slug, and then to "friend" if that preference is absent.
        val persona = inputData.getString("persona").orEmpty().ifBlank {
            applicationContext.getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE)
                .getString("default_reminder_persona_slug", "friend") ?: "friend"
        }
        // Language falls back the same way: first to the preferred language, then to "en".
        val language = inputData.getString("language").orEmpty().ifBlank {
            AudioCacheUtils.getPreferredLanguage(applicationContext).ifBlank { "en" }
        }
        try {
            val requestBody = JSONObject().apply {
                put("persona", persona)
                put("language", language)
            }
            val response = ApiClient.post(
                applicationContext,
                "magic_prebake_phrases",
                requestBody
            )
            // A reply without a true "ok" field ends the job as a failure and logs the server's
            // error text.
            if (!response.optBoolean("ok")) {
                DiagLog.warn("MagicPrebakeWorker", "prebake server: ${response.optString("error")}", null)
                return Result.failure()
            }
            // A reply with no phrases array counts as success with nothing to do.
            val phrases = response.optJSONArray("phrases") ?: return Result.success()
            var downloaded = 0
            for (idx in 0 until phrases.length()) {
                val item = phrases.optJSONObject(idx) ?: continue
                val text = item.optString("text", "")
                val audioUrl = item.optString("audio_url", "")
                // Items missing text or a URL are skipped, because the text names the file and the
                // URL is needed for the download.
                if (text.isBlank() || audioUrl.isBlank()) continue
                val target = getReminderAudioFile(applicationContext, persona, language, text)
                // A non-empty file at the target path is treated as already downloaded, so
                // rerunning the job fetches only what is missing.
                if (target.exists() && target.length() > 0) continue
                // A failed download is logged and the loop moves on. The job still ends in
                // success, and downloaded counts only the items that finished.
                try {
                    target.parentFile?.mkdirs()
                    downloadAudio(target, audioUrl)
                    downloaded++
                } catch (t: Throwable) {
                    DiagLog.warn("MagicPrebakeWorker", "prebake download ${item.optString("key")}: ${t.message}", null)
                }
            }
            DiagLog.info("MagicPrebakeWorker", "prebake done persona=$persona lang=$language downloaded=$downloaded total=${phrases.length()}")
            return Result.success()
        } catch (t: Throwable) {
            DiagLog.warn("MagicPrebakeWorker", "prebake worker exception: ${t.message}", null)
            return Result.failure()
        }
    }

    companion object {
        // File name is the first 16 hex chars of the SHA-256 of the normalized phrase text.
        fun getReminderAudioFile(
            context: Context,
            persona: String,
            language: String,
            text: String
        ): File {
            // Blank persona and language map to the same defaults that doWork uses, so both sides
            // compute the same directory.
            val normalizedPersona = persona.ifBlank { "friend" }
            val normalizedLanguage = language.ifBlank { "en" }
            val normalized = PhraseText.normalize(text)
            // Phrases that normalize to the same text share one file name. Sixteen hex characters
            // keep 8 of the digest's 32 bytes.
            val key = MessageDigest.getInstance("SHA-256")
                .digest(normalized.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
                .take(16)
            return File(File(context.filesDir, "library/reminders/$normalizedPersona/$normalizedLanguage"), "$key.mp3")
        }

        fun downloadAudio(file: File, downloadUrl: String) {
            // The server base comes from a system property with a built-in default. A trailing
            // slash is removed, so a relative path like "/audio/a.mp3" joins as base +
            // "/audio/a.mp3".
            val base = System.getProperty("aialarm.server", "https://app.example").trimEnd('/')
            val url = if (downloadUrl.startsWith("http")) downloadUrl else base + downloadUrl
            // The cookie is looked up for base. It is sent only if non-blank and the audio URL has
            // the same scheme, host and port as base.
            val cookieValue = CookieManager.getInstance().getCookie(base)
            val parsedUrl = URL(url)
            val parsedBase = URL(base)
            val sameOrigin = parsedUrl.protocol == parsedBase.protocol &&
                parsedUrl.host.equals(parsedBase.host, ignoreCase = true) &&
                (if (parsedUrl.port == -1) parsedUrl.defaultPort else parsedUrl.port) ==
                (if (parsedBase.port == -1) parsedBase.defaultPort else parsedBase.port)
            val connection = (parsedUrl.openConnection() as HttpURLConnection).apply {
                // The connection waits up to 15 seconds to connect and up to 60 seconds for each
                // read.
                connectTimeout = 15000
                readTimeout = 60000
                requestMethod = "GET"
                setRequestProperty("User-Agent", "AIAlarmApp/1.2.25")
                if (sameOrigin && !cookieValue.isNullOrBlank()) setRequestProperty("Cookie", cookieValue)
            }
            try {
                val code = connection.responseCode
                // Any status outside 200–299 throws, and doWork catches and logs it for that
                // phrase.
                if (code !in 200..299) throw IllegalStateException("HTTP $code from $url")
                // The body goes to a .part file beside the target and is renamed afterwards, so a
                // file appears at the target path only after the whole body was copied.
                val temp = File(file.parentFile, file.nameWithoutExtension + ".part")
                connection.inputStream.use { input ->
                    temp.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                // Any existing target is removed before the rename. A failed rename throws, so
                // doWork does not count the phrase as downloaded.
                if (file.exists()) file.delete()
                if (!temp.renameTo(file)) throw IllegalStateException("rename to ${file.name} failed")
            } finally {
                // The connection is closed whether the download succeeded or threw.
                connection.disconnect()
            }
        }
    }
}
