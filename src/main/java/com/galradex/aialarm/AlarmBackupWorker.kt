package com.galradex.aialarm

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.Worker

/**
 * Backup path for a scheduled alarm. Checks the fire marker that the
 * primary alarm stamps in device-protected SharedPreferences; if the
 * primary has not fired, re-broadcasts the fire intent to [AlarmReceiver].
 */
class AlarmBackupWorker(
    ctx: Context,
    params: WorkerParameters,
) : Worker(ctx, params) {

    override fun doWork(): Result {
        val alarmId = inputData.getInt(KEY_ALARM_ID, 0)
        // A missing alarm_id reads as 0. Returning success rather than failure keeps WorkManager
        // from retrying work that can never fire.
        if (alarmId == 0) {
            Log.w(TAG, "no alarm_id in input data — skip")
            return Result.success()
        }
        val primaryTriggerMs = inputData.getLong(KEY_PRIMARY_TRIGGER_MS, 0L)
        val firedAt = applicationContext
            .createDeviceProtectedStorageContext()
            .getSharedPreferences("ai_alarm_fire_markers", Context.MODE_PRIVATE)
            .getLong("fired_$alarmId", 0L)
        // The marker counts only if it is recent enough to belong to this trigger, so an older
        // alarm's stamp is not mistaken for this fire. Example: trigger 1,000,000 accepts any
        // marker at or after 995,000.
        val primaryDidFire = if (primaryTriggerMs > 0L) {
            // Primary fired at, or at most 5s before, its trigger time.
            firedAt != 0L && firedAt >= (primaryTriggerMs - 5_000L)
        } else {
            // No trigger time in the input: accept a fire within the last 90s.
            firedAt != 0L && (System.currentTimeMillis() - firedAt) <= 90_000L
        }
        // On every path the worker returns success, so a check or broadcast is never retried.
        if (primaryDidFire) {
            Log.i(TAG, "primary fired id=$alarmId — backup no-op")
            return Result.success()
        }
        Log.w(TAG, "primary did NOT fire id=$alarmId " +
            "(primaryTriggerMs=$primaryTriggerMs) — backup taking over")

        // Re-construct the receiver intent and broadcast it.
        val audioPath = inputData.getString(KEY_AUDIO_PATH).orEmpty()
        // A string array is read through keyValueMap, and each element is cast to String.
        val audioPaths = (inputData.keyValueMap[KEY_AUDIO_PATHS] as? Array<*>)
            ?.map { it as String }?.toTypedArray() ?: emptyArray()
        val recurring = inputData.keyValueMap[KEY_RECURRING] as? Boolean ?: false
        val entryId = inputData.getInt(KEY_ENTRY_ID, 0)
        val snoozeCount = inputData.getInt(KEY_SNOOZE_COUNT, 0)
        // Without an input value, snooze length falls back to 10 minutes.
        val snoozeMin = inputData.getInt(KEY_SNOOZE_MIN, 10)

        val fireIntent = Intent(applicationContext, AlarmReceiver::class.java).apply {
            action = "com.galradex.aialarm.ACTION_FIRE"
            putExtra("alarm_id", alarmId)
            putExtra("entry_id", entryId)
            putExtra("audio_path", audioPath)
            // The audio_paths extra is left off entirely when there are no paths, rather than sent
            // as an empty array.
            if (audioPaths.isNotEmpty()) {
                putExtra("audio_paths", audioPaths)
            }
            putExtra("recurring", recurring)
            putExtra("snooze_count", snoozeCount)
            putExtra("snooze_min", snoozeMin)
        }
        applicationContext.sendBroadcast(fireIntent)
        return Result.success()
    }

    companion object {
        private const val TAG = "AlarmBackupWorker"
        const val KEY_ALARM_ID = "alarm_id"
        const val KEY_ENTRY_ID = "entry_id"
        const val KEY_AUDIO_PATH = "audio_path"
        const val KEY_AUDIO_PATHS = "audio_paths"
        const val KEY_RECURRING = "recurring"
        const val KEY_SNOOZE_COUNT = "snooze_count"
        const val KEY_SNOOZE_MIN = "snooze_min"
        const val KEY_PRIMARY_TRIGGER_MS = "primary_trigger_ms"
        /**
         * uniqueNameFor builds the same "alarm-backup-" prefix literally, so the two must change
         * together.
         */
        const val UNIQUE_NAME_PREFIX = "alarm-backup-"

        /** WorkManager unique-work name for the given alarm. */
        fun uniqueNameFor(alarmId: Int): String = "alarm-backup-$alarmId"
    }
}
