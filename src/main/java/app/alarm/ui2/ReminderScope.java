/*
 * Filter choices, each carrying the tag string passed to its constructor.
 */
package app.alarm.ui2;

public enum ReminderScope {
    ALL(""),
    ALARMS("alarm"),
    REMINDERS("reminder");

    public final String tag;

    ReminderScope(String tag) {
        this.tag = tag;
    }
}
