/*
 * Wizard step wrapping one OemStep, which the constructor requires to be non-null. Equality, hash
 * and text form all delegate to that step, so two Oem values match when their OemSteps are equal.
 */
package app.alarm.ui2;

import kotlin.jvm.internal.Intrinsics;

public class Oem extends WizardStep {
    public final OemStep oem;

    public Oem(OemStep oemStep) {
        super();
        Intrinsics.checkNotNullParameter(oemStep, "oem");
        this.oem = oemStep;
    }

    @Override
    public final int hashCode() {
        return this.oem.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Oem)) {
            return false;
        }
        OemStep oemStep = ((Oem) obj).oem;
        if (!Intrinsics.areEqual(this.oem, oemStep)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Oem(oem=" + this.oem + ")";
    }
}
