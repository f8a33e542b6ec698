/*
 * An immutable track value: a slug that findTrack matches, a display name, and the MusicSource
 * that supplies the audio; equality compares all three fields.
 */
package app.music;

import app.alarm.async.Format;

public final class MusicTrack {
    public final String displayName;
    public final String slug;
    public final MusicSource source;

    public MusicTrack(String str, String str2, MusicSource musicSource) {
        i6.h.e(str, "slug");
        this.slug = str;
        this.displayName = str2;
        this.source = musicSource;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MusicTrack)) {
            return false;
        }
        MusicTrack musicTrack = (MusicTrack) other;
        return i6.h.a(this.slug, musicTrack.slug) && i6.h.a(this.displayName, musicTrack.displayName) && i6.h.a(this.source, musicTrack.source);
    }

    public final int hashCode() {
        // Folds slug and displayName through Format.hashString with multiplier 31, then adds the
        // source's hash; slug and source are dereferenced, so both must be non-null to hash.
        return this.source.hashCode() + Format.hashString(this.slug.hashCode() * 31, 31, this.displayName);
    }

    public final String toString() {
        return "MusicTrack(slug=" + this.slug + ", displayName=" + this.displayName + ", source=" + this.source + ")";
    }
}
