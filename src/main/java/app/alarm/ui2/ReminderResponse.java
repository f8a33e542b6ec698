/*
 * Four reminder outcomes, each holding a lowercase string label.
 */
package app.alarm.ui2;

public enum ReminderResponse {
    DISMISSED("dismissed"),
    CONFIRMED("confirmed"),
    SNOOZED("snoozed"),
    TIMEOUT("timeout");

    public final String label;

    ReminderResponse(String label) {
        this.label = label;
    }
}
