/*
 * Value object for one variant, holding an id, a duration in milliseconds, a url, text and a local
 * path. Two variants are equal only when all five fields match.
 */
package app.alarm.ui2;

import app.alarm.async.Format;

public final class LibraryVariant {
    public final int durationMs;
    public final String localPath;
    public final String text;
    public final String url;
    public final int variantId;

    public LibraryVariant(int variantId, int durationMs, String url, String text, String localPath) {
        this.variantId = variantId;
        this.url = url;
        this.durationMs = durationMs;
        this.text = text;
        this.localPath = localPath;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryVariant)) {
            return false;
        }
        LibraryVariant libraryVariant = (LibraryVariant) obj;
        if (this.variantId != libraryVariant.variantId || !i6.h.a(this.url, libraryVariant.url) || this.durationMs != libraryVariant.durationMs || !i6.h.a(this.text, libraryVariant.text) || !i6.h.a(this.localPath, libraryVariant.localPath)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Builds the hash with Format helpers from variantId, url, durationMs and text in turn,
        // then adds localPath's hash directly. Because of that direct call, localPath must not be
        // null.
        return this.localPath.hashCode() + Format.hashString(Format.hashInt(this.durationMs, Format.hashString(Integer.hashCode(this.variantId) * 31, 31, this.url), 31), 31, this.text);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVariant(variantId=");
        sb.append(this.variantId);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", localPath=");
        // Format.appendTail finishes the string with localPath and the closing parenthesis.
        return Format.appendTail(sb, this.localPath, ")");
    }
}
