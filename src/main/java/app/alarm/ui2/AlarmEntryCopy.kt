package app.alarm.ui2

import model.AlarmKind

/** The data-class copy of [AlarmEntry] for Kotlin callers: every value not named is kept. */
fun AlarmEntry.copy(
    hhmm: String = this.hhmm,
    daysMask: Int = this.daysMask,
    enabled: Boolean = this.enabled,
    snoozeMinutes: Int = this.snoozeMinutes,
    targetDeviceId: String = this.targetDeviceId,
    personaSlug: String = this.personaSlug,
    oneshotAt: Long = this.oneshotAt,
    archived: Boolean = this.archived,
    goalId: String = this.goalId,
    languageCode: String = this.languageCode,
    vibrateOverride: Boolean? = this.vibrateOverride,
    musicMode: String? = this.musicMode,
    fadeInSecondsOverride: Int? = this.fadeInSecondsOverride,
    libraryLevels: List<LibraryLevel> = this.libraryLevels,
    entryKind: AlarmKind = this.entryKind,
    windowStartMinute: Int? = this.windowStartMinute,
    windowEndMinute: Int? = this.windowEndMinute,
    intervalMinutes: Int = this.intervalMinutes,
    customText: String = this.customText,
    customTextHash: String = this.customTextHash,
): AlarmEntry = AlarmEntry(
    id, hhmm, daysMask, audioPath, messageText, enabled, serverEntryId, snoozeMinutes, targetDeviceId, focus,
    personaSlug, audioPaths, oneshotAt, archived, audioMode, goalId, languageCode, vibrateOverride, musicMode,
    fadeInSecondsOverride, libraryLevels, entryKind, windowStartMinute, windowEndMinute, intervalMinutes,
    customText, customTextHash,
)
