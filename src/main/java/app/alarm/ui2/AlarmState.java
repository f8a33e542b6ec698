/*
 * Four alarm states, with ordinals ARMED 0 through DONE 3.
 */
package app.alarm.ui2;

public enum AlarmState {
    ARMED,
    SNOOZED,
    PAUSED,
    DONE,
}
