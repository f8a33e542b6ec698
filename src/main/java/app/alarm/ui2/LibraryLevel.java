/*
 * Immutable value that pairs a level number with its list of LibraryVariant entries, compared by
 * both fields.
 */
package app.alarm.ui2;

import java.util.ArrayList;
import java.util.List;

public final class LibraryLevel {
    public final int level;
    public final List<LibraryVariant> variants;

    public LibraryLevel(int level, List<LibraryVariant> variants) {
        this.level = level;
        this.variants = variants;
    }

    /**
     * Keeps the source's level and takes the given list as the variants; the source object itself
     * is left unchanged.
     */
    public static LibraryLevel withVariants(LibraryLevel libraryLevel, ArrayList list) {
        int level = libraryLevel.level;
        return new LibraryLevel(level, list);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryLevel)) {
            return false;
        }
        LibraryLevel libraryLevel = (LibraryLevel) obj;
        if (this.level != libraryLevel.level || !i6.h.a(this.variants, libraryLevel.variants)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Requires a non-null variants list. For example, level 2 with a list hash of 10 gives 10
        // + 2*31 = 72.
        return this.variants.hashCode() + (Integer.hashCode(this.level) * 31);
    }

    public final String toString() {
        return "LibraryLevel(level=" + this.level + ", variants=" + this.variants + ")";
    }
}
