/*
 * Holds one row of the user_music table as read by loadUserTracks, one field per column. Equality
 * requires all six fields to match, and hashCode folds them together with multiplier 31 through
 * the Format and BitHasher helpers.
 */
package app.music;

import support.BitHasher;
import app.alarm.async.Format;

public final class UserMusicEntry {
    /**
     * Wall-clock milliseconds at import; loadUserTracks sorts rows by this value, newest first.
     */
    public final long addedAtMs;
    public final String displayName;
    public final String filePath;
    public final long fileSizeBytes;
    public final int durationMs;
    /**
     * The row's primary key; allTracks prefixes it with "user:" to form the track slug.
     */
    public final String uuid;

    public UserMusicEntry(String uuid, String displayName, String filePath, long fileSizeBytes, int durationMs, long addedAtMs) {
        this.uuid = uuid;
        this.displayName = displayName;
        this.filePath = filePath;
        this.fileSizeBytes = fileSizeBytes;
        this.durationMs = durationMs;
        this.addedAtMs = addedAtMs;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserMusicEntry)) {
            return false;
        }
        UserMusicEntry userMusicEntry = (UserMusicEntry) other;
        return i6.h.a(this.uuid, userMusicEntry.uuid) && i6.h.a(this.displayName, userMusicEntry.displayName) && i6.h.a(this.filePath, userMusicEntry.filePath) && this.fileSizeBytes == userMusicEntry.fileSizeBytes && this.durationMs == userMusicEntry.durationMs && this.addedAtMs == userMusicEntry.addedAtMs;
    }

    public final int hashCode() {
        // Folds uuid, displayName, filePath, fileSizeBytes and durationMs in that order, then adds
        // the hash of addedAtMs; uuid is dereferenced directly, so it must be non-null.
        return Long.hashCode(this.addedAtMs) + Format.hashInt(this.durationMs, BitHasher.hashLong(this.fileSizeBytes, Format.hashString(Format.hashString(this.uuid.hashCode() * 31, 31, this.displayName), 31, this.filePath), 31), 31);
    }

    public final String toString() {
        return "UserMusicEntry(uuid=" + this.uuid + ", displayName=" + this.displayName + ", filePath=" + this.filePath + ", fileSizeBytes=" + this.fileSizeBytes + ", durationMs=" + this.durationMs + ", addedAtMs=" + this.addedAtMs + ")";
    }
}
