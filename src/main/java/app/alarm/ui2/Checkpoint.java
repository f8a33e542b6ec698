/*
 * Immutable wizard step holding a title, a description, a primary label, a nullable secondary
 * label and two no-argument functions. It is written as a value class: equals, hashCode and
 * toString all cover the same six fields. Two checkpoints therefore match only when every field is
 * equal, including the function objects.
 */
package app.alarm.ui2;

import app.alarm.async.Format;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Checkpoint extends WizardStep {
    public final Function0 onSecondary;
    public final Function0 onPrimary;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final String title;
    public final String description;

    /**
     * No argument is null-checked here. However, equals and hashCode call methods on every field
     * except secondaryLabel, so only that label may be null.
     */
    public Checkpoint(String str, String str2, String str3, String str4,
            Function0 function0, Function0 function02) {
        this.title = str;
        this.description = str2;
        this.primaryLabel = str3;
        this.secondaryLabel = str4;
        this.onPrimary = function0;
        this.onSecondary = function02;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Checkpoint)) {
            return false;
        }
        Checkpoint checkpoint = (Checkpoint) obj;
        // secondaryLabel goes through Intrinsics.areEqual, which treats two nulls as equal. The
        // other fields use plain equals called on this object's values.
        if (!this.title.equals(checkpoint.title)
                || !this.description.equals(checkpoint.description)
                || !this.primaryLabel.equals(checkpoint.primaryLabel)
                || !Intrinsics.areEqual(this.secondaryLabel, checkpoint.secondaryLabel)
                || !this.onPrimary.equals(checkpoint.onPrimary)
                || !this.onSecondary.equals(checkpoint.onSecondary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them, with a factor of 31 between
        // steps. A null secondaryLabel contributes 0.
        int iM = Format.hashString(Format.hashString(this.title.hashCode() * 31, 31, this.description), 31, this.primaryLabel);
        String str = this.secondaryLabel;
        return this.onSecondary.hashCode() + ((this.onPrimary.hashCode() + ((iM + (str == null ? 0 : str.hashCode())) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Checkpoint(title="
                + this.title
                + ", description="
                + this.description
                + ", primaryLabel="
                + this.primaryLabel
                + ", secondaryLabel="
                + this.secondaryLabel
                + ", onPrimary="
                + this.onPrimary
                + ", onSecondary="
                + this.onSecondary
                + ")";
    }
}
