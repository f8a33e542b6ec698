/*
 * Declares no members; TimePickerValueListener casts it to TimePickerHandler before reporting
 * times.
 */
package app.alarm.ui2;

public interface TimePickerListener {}
