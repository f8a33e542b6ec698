/*
 * Holds a goal's slug and label as a value type whose equality, hash and text form all use both
 * fields.
 */
package app.alarm.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class Goal {

    public final String slug;

    public final String label;

    public Goal(String slug, String label) {
        this.slug = slug;
        this.label = label;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Goal)) {
            return false;
        }
        Goal goal = (Goal) obj;
        return Intrinsics.areEqual(this.slug, goal.slug) && Intrinsics.areEqual(this.label, goal.label);
    }

    /**
     * The hash is 31 times slug's hash plus label's, and it needs both fields non-null, while
     * equals also accepts nulls.
     */
    public final int hashCode() {
        return this.label.hashCode() + (this.slug.hashCode() * 31);
    }

    public final String toString() {
        return v.c_2.e(new StringBuilder("Goal(slug=").append(this.slug).append(", label="), this.label, ")");
    }
}
