/*
 * Immutable label and value pair for a picker entry, compared by value over both fields.
 */
package app.alarm.ui2;

import app.lang.Equality;
import app.alarm.async.Format;

public final class PickerItem {

    public final String label;

    public final String value;

    public PickerItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (!(p1 instanceof PickerItem)) {
            return false;
        }
        PickerItem other = (PickerItem) p1;
        // Equality needs both label and value to match through Equality.areEqual, checked label
        // first.
        boolean eq = Equality.areEqual(this.label, other.label);
        if (!eq) {
            return false;
        }
        boolean eq2 = Equality.areEqual(this.value, other.value);
        if (!eq2) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as label * 31 + value, consistent with equals; both fields must be
        // non-null or this throws NullPointerException.
        return this.value.hashCode() + (this.label.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Format.appendTail(new StringBuilder("Item(label=").append(this.label).append(", value="), this.value, ")");
    }
}
