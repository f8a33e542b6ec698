/*
 * Value holder for a list of paths whose equality, hash code and text form all follow that list.
 */
package app.alarm.ui2;

import java.util.ArrayList;

public final class PathResult {
    public final ArrayList paths;

    public PathResult(ArrayList arrayList) {
        this.paths = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PathResult)) {
            return false;
        }
        // paths must be non-null, since equals and hashCode call it directly.
        return this.paths.equals(((PathResult) obj).paths);
    }

    @Override
    public final int hashCode() {
        return this.paths.hashCode();
    }

    @Override
    public final String toString() {
        return "Result(paths=" + this.paths + ")";
    }
}
