/*
 * Enum of three scope constants, ALL, ALARMS and REMINDERS, with no behavior.
 */
package app.alarm.ui2;

public enum AlarmScope {
    ALL, ALARMS, REMINDERS;

    AlarmScope() {
    }
}
