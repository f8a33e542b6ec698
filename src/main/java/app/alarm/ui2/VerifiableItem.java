/*
 * Immutable wizard step holding an id, a title, a description and two one-argument functions
 * stored as open and check. equals, hashCode and toString cover all five fields, and toString
 * labels the value Verifiable.
 */
package app.alarm.ui2;

import app.alarm.async.Format;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VerifiableItem extends WizardStep {
    public final Object open;
    public final Lambda check;
    public final String title;
    public final String id;
    public final String description;

    /**
     * The last function must be a kotlin Lambda, or the cast throws ClassCastException. No
     * argument is null-checked, yet equals and hashCode call methods on each one.
     */
    public VerifiableItem(String str, String str2, String str3,
            Function1 function1, Function1 function12) {
        this.id = str;
        this.title = str2;
        this.description = str3;
        this.open = function1;
        this.check = (Lambda) function12;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifiableItem)) {
            return false;
        }
        VerifiableItem verifiableItem = (VerifiableItem) obj;
        if (!this.id.equals(verifiableItem.id)
                || !this.title.equals(verifiableItem.title)
                || !this.description.equals(verifiableItem.description)
                || !this.open.equals(verifiableItem.open)
                || !this.check.equals(verifiableItem.check)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, title and description first, then open and check, with a factor of 31 between
        // steps, matching the fields equals compares.
        return this.check.hashCode() + ((this.open.hashCode() + Format.hashString(
                Format.hashString(this.id.hashCode() * 31, 31, this.title), 31, this.description)) * 31);
    }

    @Override
    public final String toString() {
        return "Verifiable(id="
                + this.id
                + ", title="
                + this.title
                + ", description="
                + this.description
                + ", open="
                + this.open
                + ", check="
                + this.check
                + ")";
    }
}
