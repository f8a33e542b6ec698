package app.alarm.ui2;

/**
 * One page of the permission wizard: a VerifiableItem, an Oem or OemWizardStep, or a Checkpoint.
 */
public abstract class WizardStep {
}
