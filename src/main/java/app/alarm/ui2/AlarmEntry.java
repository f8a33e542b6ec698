/*
 * Holds one alarm's full configuration as an immutable value of 27 fields that are compared,
 * hashed and printed field by field. The main constructor rejects nulls in ten reference
 * parameters before assigning anything. The mask constructor replaces chosen parameters with
 * defaults and then delegates to it. copy$default builds a changed copy by choosing, for each bit
 * of a mask, between the source entry's value and a supplied one, then null-checks the result and
 * calls the main constructor. equals and hashCode walk the fields in the same order and cover the
 * same set.
 */
package app.alarm.ui2;

import java.util.ArrayList;
import java.util.List;

import app.alarm.async.Format;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import model.AlarmKind;
import util.DataClassUtil;

public final class AlarmEntry {
    /**
     * Defaults to false in the mask constructor when bit 8192 is set.
     */
    public final boolean archived;
    /**
     * Defaults to "legacy" in the mask constructor, while copy$default falls back to "library", so
     * the two paths can yield different modes for the same mask.
     */
    public final String audioMode;
    public final String audioPath;
    /**
     * Must not be null: the constructor checks it and hashCode calls its hashCode directly. The
     * mask constructor defaults it to an empty list (bit 2048).
     */
    public final List<String> audioPaths;
    /**
     * Null is a legal value; equals compares it null-safely and hashCode counts it as 0. The mask
     * constructor defaults it to null.
     */
    public final Boolean vibrateOverride;
    /**
     * May be null, which is also the mask constructor's default for bit 262144.
     */
    public final String musicMode;
    /**
     * Boxed so it can be null, which the mask constructor uses as its default for bit 524288.
     */
    public final Integer fadeInSecondsOverride;
    /**
     * Compared and hashed as a plain int; this class reads none of its bits.
     */
    public final int daysMask;
    public final int id;
    /**
     * The mask constructor defaults this to 10 when bit 128 is set.
     */
    public final int snoozeMinutes;
    public final boolean enabled;
    /**
     * The only field copy$default always takes from the source entry; no argument or mask bit can
     * change it.
     */
    public final String focus;
    /**
     * Not null-checked by the main constructor, but hashCode dereferences it, so it must not be
     * null. The mask constructor always passes an empty list and copy$default checks it.
     */
    public final List<LibraryLevel> libraryLevels;
    /**
     * Not checked by the main constructor; copy$default rejects a null.
     */
    public final String hhmm;
    public final String messageText;
    /**
     * Defaults to 0 in the mask constructor (bit 4096) and is compared exactly as a long.
     */
    public final long oneshotAt;
    /**
     * Defaults to 0 in the mask constructor (bit 64).
     */
    public final long serverEntryId;
    public final String goalId;
    public final String languageCode;
    /**
     * Defaults to "friend" in the mask constructor (bit 1024).
     */
    public final String personaSlug;
    public final String targetDeviceId;
    /**
     * An enum value, so equals compares it by identity; the mask constructor defaults it to
     * AlarmKind.ALARM (bit 2097152).
     */
    public final AlarmKind entryKind;
    /**
     * May be null; the mask constructor defaults both window bounds to null (bits 4194304 and
     * 8388608).
     */
    public final Integer windowStartMinute;
    public final Integer windowEndMinute;
    /**
     * Defaults to 0 in the mask constructor (bit 16777216).
     */
    public final int intervalMinutes;
    public final String customText;
    public final String customTextHash;

    /**
     * Only the ten reference parameters checked below are null-checked. hhmm, audioPath,
     * messageText and libraryLevels pass here unchecked, and the boxed overrides are allowed to be
     * null.
     */
    public AlarmEntry(
        int id, String hhmm, int daysMask, String audioPath,
        String messageText, boolean enabled,
        long serverEntryId,
        int snoozeMinutes,
        String targetDeviceId, String focus, String personaSlug,
        List<String> audioPaths, long oneshotAt, boolean archived,
        String audioMode, String goalId, String languageCode,
        Boolean vibrateOverride,
        String musicMode,
        Integer fadeInSecondsOverride, List<LibraryLevel> libraryLevels,
        AlarmKind entryKind,
        Integer windowStartMinute, Integer windowEndMinute,
        int intervalMinutes, String customText, String customTextHash
    ) {
        // The checks come first, so a null argument throws before any field is assigned.
        Intrinsics.checkNotNullParameter(targetDeviceId, "targetDeviceId");
        Intrinsics.checkNotNullParameter(focus, "focus");
        Intrinsics.checkNotNullParameter(personaSlug, "personaSlug");
        Intrinsics.checkNotNullParameter(audioPaths, "audioPaths");
        Intrinsics.checkNotNullParameter(audioMode, "audioMode");
        Intrinsics.checkNotNullParameter(goalId, "goalId");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        Intrinsics.checkNotNullParameter(entryKind, "entryKind");
        Intrinsics.checkNotNullParameter(customText, "customText");
        Intrinsics.checkNotNullParameter(customTextHash, "customTextHash");

        this.id = id;
        this.hhmm = hhmm;
        this.daysMask = daysMask;
        this.audioPath = audioPath;
        this.messageText = messageText;
        this.enabled = enabled;
        this.serverEntryId = serverEntryId;
        this.snoozeMinutes = snoozeMinutes;
        this.targetDeviceId = targetDeviceId;
        this.focus = focus;
        this.personaSlug = personaSlug;
        this.audioPaths = audioPaths;
        this.oneshotAt = oneshotAt;
        this.archived = archived;
        this.audioMode = audioMode;
        this.goalId = goalId;
        this.languageCode = languageCode;
        this.vibrateOverride = vibrateOverride;
        this.musicMode = musicMode;
        this.fadeInSecondsOverride = fadeInSecondsOverride;
        this.libraryLevels = libraryLevels;
        this.entryKind = entryKind;
        this.windowStartMinute = windowStartMinute;
        this.windowEndMinute = windowEndMinute;
        this.intervalMinutes = intervalMinutes;
        this.customText = customText;
        this.customTextHash = customTextHash;
    }

    /**
     * Copies {@code entry}, taking each value whose bit is set in {@code mask} from the entry.
     * The focus is always kept; the audio mode becomes "library" unless its bit is set.
     */
    public static AlarmEntry copy$default(
        AlarmEntry entry, int id, String hhmm, int daysMask, String audioPath, String messageText, boolean enabled,
        long serverEntryId, int snoozeMinutes, String targetDeviceId, String personaSlug, ArrayList<String> audioPaths,
        long oneshotAt, boolean archived, String goalId, String languageCode, Boolean vibrateOverride,
        String musicMode, Integer fadeInSecondsOverride, List<LibraryLevel> libraryLevels, AlarmKind entryKind,
        Integer windowStartMinute, Integer windowEndMinute, int intervalMinutes, String customText,
        String customTextHash, int mask
    ) {
        // A set bit keeps the entry's value and a clear bit takes the argument. For example, to
        // change only enabled, set bits 0 through 26 except 32: 134217727 − 32 = 134217695. Every
        // other value, audioMode included, then comes from the entry. Bit 512 is never read, since
        // focus has no parameter.
        int newId = (mask & 1) != 0 ? entry.id : id;
        String newHhmm = (mask & 2) != 0 ? entry.hhmm : hhmm;
        int newDaysMask = (mask & 4) != 0 ? entry.daysMask : daysMask;
        String newAudioPath = (mask & 8) != 0 ? entry.audioPath : audioPath;
        String newMessageText = (mask & 16) != 0 ? entry.messageText : messageText;
        boolean newEnabled = (mask & 32) != 0 ? entry.enabled : enabled;
        long newServerEntryId = (mask & 64) != 0 ? entry.serverEntryId : serverEntryId;
        int newSnoozeMinutes = (mask & 128) != 0 ? entry.snoozeMinutes : snoozeMinutes;
        String newTargetDeviceId = (mask & 256) != 0 ? entry.targetDeviceId : targetDeviceId;
        String newPersonaSlug = (mask & 1024) != 0 ? entry.personaSlug : personaSlug;
        List<String> newAudioPaths = (mask & 2048) != 0 ? entry.audioPaths : audioPaths;
        long newOneshotAt = (mask & 4096) != 0 ? entry.oneshotAt : oneshotAt;
        boolean newArchived = (mask & 8192) != 0 ? entry.archived : archived;
        String newAudioMode = (mask & 16384) != 0 ? entry.audioMode : "library";
        String newGoalId = (mask & 32768) != 0 ? entry.goalId : goalId;
        String newLanguageCode = (65536 & mask) != 0 ? entry.languageCode : languageCode;
        Boolean newVibrateOverride = (131072 & mask) != 0 ? entry.vibrateOverride : vibrateOverride;
        String newMusicMode = (262144 & mask) != 0 ? entry.musicMode : musicMode;
        Integer newFadeInSecondsOverride = (524288 & mask) != 0 ? entry.fadeInSecondsOverride : fadeInSecondsOverride;
        List<LibraryLevel> newLibraryLevels = (1048576 & mask) != 0 ? entry.libraryLevels : libraryLevels;
        AlarmKind newEntryKind = (2097152 & mask) != 0 ? entry.entryKind : entryKind;
        Integer newWindowStartMinute = (4194304 & mask) != 0 ? entry.windowStartMinute : windowStartMinute;
        Integer newWindowEndMinute = (8388608 & mask) != 0 ? entry.windowEndMinute : windowEndMinute;
        int newIntervalMinutes = (16777216 & mask) != 0 ? entry.intervalMinutes : intervalMinutes;
        String newCustomText = (33554432 & mask) != 0 ? entry.customText : customText;
        String newCustomTextHash = (mask & 67108864) != 0 ? entry.customTextHash : customTextHash;
        // The checks run on the chosen values, so a null hhmm, audioPath or messageText throws
        // here whether it came from the entry or the caller, even though the main constructor
        // accepts it.
        Intrinsics.checkNotNullParameter(newHhmm, "hhmm");
        Intrinsics.checkNotNullParameter(newAudioPath, "audioPath");
        Intrinsics.checkNotNullParameter(newMessageText, "messageText");
        Intrinsics.checkNotNullParameter(newTargetDeviceId, "targetDeviceId");
        String focus = entry.focus;
        Intrinsics.checkNotNullParameter(focus, "focus");
        Intrinsics.checkNotNullParameter(newPersonaSlug, "personaSlug");
        Intrinsics.checkNotNullParameter(newAudioPaths, "audioPaths");
        Intrinsics.checkNotNullParameter(newAudioMode, "audioMode");
        Intrinsics.checkNotNullParameter(newGoalId, "goalId");
        Intrinsics.checkNotNullParameter(newLanguageCode, "languageCode");
        Intrinsics.checkNotNullParameter(newLibraryLevels, "libraryLevels");
        Intrinsics.checkNotNullParameter(newEntryKind, "entryKind");
        Intrinsics.checkNotNullParameter(newCustomText, "customText");
        Intrinsics.checkNotNullParameter(newCustomTextHash, "customTextHash");

        // The argument order must match the main constructor's parameter list exactly: many
        // neighbours share a type, so a swap would still compile.
        return new AlarmEntry(
            newId,
            newHhmm,
            newDaysMask,
            newAudioPath,
            newMessageText,
            newEnabled,
            newServerEntryId,
            newSnoozeMinutes,
            newTargetDeviceId,
            focus,
            newPersonaSlug,
            newAudioPaths,
            newOneshotAt,
            newArchived,
            newAudioMode,
            newGoalId,
            newLanguageCode,
            newVibrateOverride,
            newMusicMode,
            newFadeInSecondsOverride,
            newLibraryLevels,
            newEntryKind,
            newWindowStartMinute,
            newWindowEndMinute,
            newIntervalMinutes,
            newCustomText,
            newCustomTextHash
        );
    }

    public final String getLanguageCode() {
        return this.languageCode;
    }

    public final List<LibraryLevel> getLibraryLevels() {
        return this.libraryLevels;
    }

    public final String getPersonaSlug() {
        return this.personaSlug;
    }

    /**
     * Returns false at the first field that differs, in constructor order. Reference fields go
     * through Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals, so
     * audioPaths and libraryLevels compare by list contents.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof AlarmEntry)) {
            return false;
        }
        AlarmEntry alarmEntry = (AlarmEntry) obj;
        if (this.id != alarmEntry.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hhmm, alarmEntry.hhmm)) {
            return false;
        }
        if (this.daysMask != alarmEntry.daysMask) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioPath, alarmEntry.audioPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageText, alarmEntry.messageText)) {
            return false;
        }
        if (this.enabled != alarmEntry.enabled) {
            return false;
        }
        if (this.serverEntryId != alarmEntry.serverEntryId) {
            return false;
        }
        if (this.snoozeMinutes != alarmEntry.snoozeMinutes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetDeviceId, alarmEntry.targetDeviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.focus, alarmEntry.focus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personaSlug, alarmEntry.personaSlug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioPaths, alarmEntry.audioPaths)) {
            return false;
        }
        if (this.oneshotAt != alarmEntry.oneshotAt) {
            return false;
        }
        if (this.archived != alarmEntry.archived) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioMode, alarmEntry.audioMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goalId, alarmEntry.goalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languageCode, alarmEntry.languageCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vibrateOverride, alarmEntry.vibrateOverride)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.musicMode, alarmEntry.musicMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fadeInSecondsOverride, alarmEntry.fadeInSecondsOverride)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.libraryLevels, alarmEntry.libraryLevels)) {
            return false;
        }
        if (this.entryKind != alarmEntry.entryKind) {
            return false;
        }
        if (!Intrinsics.areEqual(this.windowStartMinute, alarmEntry.windowStartMinute)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.windowEndMinute, alarmEntry.windowEndMinute)) {
            return false;
        }
        if (this.intervalMinutes != alarmEntry.intervalMinutes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customText, alarmEntry.customText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customTextHash, alarmEntry.customTextHash)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in the fields in the same order equals checks them, and each helper call combines
        // the running value with one field using the multiplier 31.
        int hash = Format.hashString(Integer.hashCode(this.id) * 31, 31, this.hhmm);
        int hash1 = DataClassUtil.hashBoolean(Format.hashString(Format.hashString(Format.hashInt(this.daysMask, hash, 31), 31, this.audioPath), 31, this.messageText), 31, this.enabled);
        int hash2 = DataClassUtil.hashLong(this.serverEntryId, hash1, 31);
        int hash3 = Format.hashString(Format.hashString(Format.hashString(Format.hashInt(this.snoozeMinutes, hash2, 31), 31, this.targetDeviceId), 31, this.focus), 31, this.personaSlug);
        // The open-coded steps show the pattern: add the field's hash to the running value, then
        // multiply by 31.
        int hash4 = (this.audioPaths.hashCode() + hash3) * 31;
        int hash5 = Format.hashString(Format.hashString(Format.hashString(DataClassUtil.hashBoolean(DataClassUtil.hashLong(this.oneshotAt, hash4, 31), 31, this.archived), 31, this.audioMode), 31, this.goalId), 31, this.languageCode);
        Boolean vibrateOverride = this.vibrateOverride;
        // A null boxed field contributes 0, the same as an Integer 0 would; equals still tells the
        // two apart.
        int hash6 = (hash5 + (vibrateOverride == null ? 0 : vibrateOverride.hashCode())) * 31;
        String musicMode = this.musicMode;
        int hash7 = (hash6 + (musicMode == null ? 0 : musicMode.hashCode())) * 31;
        Integer fadeInSecondsOverride = this.fadeInSecondsOverride;
        int hash8 = (hash7 + (fadeInSecondsOverride == null ? 0 : fadeInSecondsOverride.hashCode())) * 31;
        int hash9 = (this.libraryLevels.hashCode() + hash8) * 31;
        int hash10 = (this.entryKind.hashCode() + hash9) * 31;
        Integer windowStartMinute = this.windowStartMinute;
        int hash11 = (hash10 + (windowStartMinute == null ? 0 : windowStartMinute.hashCode())) * 31;
        Integer windowEndMinute = this.windowEndMinute;
        int hash12 = (hash11 + (windowEndMinute != null ? windowEndMinute.hashCode() : 0)) * 31;
        int hash13 = Format.hashString(Format.hashInt(this.intervalMinutes, hash12, 31), 31, this.customText);
        // The last field is added without a final multiply.
        return this.customTextHash.hashCode() + hash13;
    }

    @Override
    public final String toString() {
        // Prints as Entry(...) with every field named, including the full message and custom text.
        StringBuilder sb = new StringBuilder("Entry(id=");
        sb.append(this.id);
        sb.append(", hhmm=");
        sb.append(this.hhmm);
        sb.append(", daysMask=");
        sb.append(this.daysMask);
        sb.append(", audioPath=");
        sb.append(this.audioPath);
        sb.append(", messageText=");
        sb.append(this.messageText);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", serverEntryId=");
        sb.append(this.serverEntryId);
        sb.append(", snoozeMinutes=");
        sb.append(this.snoozeMinutes);
        sb.append(", targetDeviceId=");
        sb.append(this.targetDeviceId);
        sb.append(", focus=");
        sb.append(this.focus);
        sb.append(", personaSlug=");
        sb.append(this.personaSlug);
        sb.append(", audioPaths=");
        sb.append(this.audioPaths);
        sb.append(", oneshotAt=");
        sb.append(this.oneshotAt);
        sb.append(", archived=");
        sb.append(this.archived);
        sb.append(", audioMode=");
        sb.append(this.audioMode);
        sb.append(", goalId=");
        sb.append(this.goalId);
        sb.append(", languageCode=");
        sb.append(this.languageCode);
        sb.append(", vibrateOverride=");
        sb.append(this.vibrateOverride);
        sb.append(", musicMode=");
        sb.append(this.musicMode);
        sb.append(", fadeInSecondsOverride=");
        sb.append(this.fadeInSecondsOverride);
        sb.append(", libraryLevels=");
        sb.append(this.libraryLevels);
        sb.append(", entryKind=");
        sb.append(this.entryKind);
        sb.append(", windowStartMinute=");
        sb.append(this.windowStartMinute);
        sb.append(", windowEndMinute=");
        sb.append(this.windowEndMinute);
        sb.append(", intervalMinutes=");
        sb.append(this.intervalMinutes);
        sb.append(", customText=");
        sb.append(this.customText);
        sb.append(", customTextHash=");
        return DataClassUtil.appendTail(sb, this.customTextHash, ")");
    }

    /** Fills in defaults for the values whose bit is set in {@code mask}; the library levels always start empty. */
    public AlarmEntry(int id, String hhmm, int daysMask, String audioPath, String messageText, boolean enabled, long serverEntryId, int snoozeMinutes, String targetDeviceId, String focus, String personaSlug, List<String> audioPaths, long oneshotAt, boolean archived, String audioMode, String goalId, String languageCode, Boolean vibrateOverride, String musicMode, Integer fadeInSecondsOverride, AlarmKind entryKind, Integer windowStartMinute, Integer windowEndMinute, int intervalMinutes, String customText, String customTextHash, int mask) {
        // Bits 1 through 32 (id, hhmm, daysMask, audioPath, messageText, enabled) have no default
        // and are always taken as given, and bit 1048576 is ignored. The string defaults are ""
        // except personaSlug "friend" and audioMode "legacy". For example, mask 128 | 1024 = 1152
        // gives snoozeMinutes 10 and personaSlug "friend", with every other argument passed
        // through unchanged.
        this(id, hhmm, daysMask, audioPath, messageText, enabled, (mask & 64) != 0 ? 0L : serverEntryId, (mask & 128) != 0 ? 10 : snoozeMinutes, (mask & 256) != 0 ? "" : targetDeviceId, (mask & 512) != 0 ? "" : focus, (mask & 1024) != 0 ? "friend" : personaSlug, (mask & 2048) != 0 ? EmptyList.INSTANCE : audioPaths, (mask & 4096) != 0 ? 0L : oneshotAt, (mask & 8192) != 0 ? false : archived, (mask & 16384) != 0 ? "legacy" : audioMode, (mask & 32768) != 0 ? "" : goalId, (mask & 65536) != 0 ? "" : languageCode, (mask & 131072) != 0 ? null : vibrateOverride, (mask & 262144) != 0 ? null : musicMode, (mask & 524288) != 0 ? null : fadeInSecondsOverride, EmptyList.INSTANCE, (mask & 2097152) != 0 ? AlarmKind.ALARM : entryKind, (mask & 4194304) != 0 ? null : windowStartMinute, (mask & 8388608) != 0 ? null : windowEndMinute, (mask & 16777216) != 0 ? 0 : intervalMinutes, (mask & 33554432) != 0 ? "" : customText, (mask & 67108864) != 0 ? "" : customTextHash);
    }
}
