/*
 * A music source pointing at an audio file by path, as stored in the file_path column and wrapped
 * by allTracks; equality and hash go only by the path string, which must be non-null for hashCode.
 */
package app.music;

import support.BitHasher;

public final class UserFileSource extends MusicSource {
    public final String filePath;

    public UserFileSource(String str) {
        this.filePath = str;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserFileSource)) {
            return false;
        }
        return i6.h.a(this.filePath, ((UserFileSource) other).filePath);
    }

    public final int hashCode() {
        return this.filePath.hashCode();
    }

    public final String toString() {
        return BitHasher.appendTail(new StringBuilder("UserFile(filePath="), this.filePath, ")");
    }
}
