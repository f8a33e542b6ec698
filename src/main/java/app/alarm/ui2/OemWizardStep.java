/*
 * Wraps one OemStep as a wizard page, handing it to Oem too.
 */
package app.alarm.ui2;

public final class OemWizardStep extends Oem {
    public final OemStep oemStep;

    public OemWizardStep(OemStep oemStep) {
        super(oemStep);
        this.oemStep = oemStep;
    }
}
