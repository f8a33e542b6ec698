package model;

/** What an entry is: a wake-up alarm or a reminder. The wire form is the lower-case name. */
public enum AlarmKind {
    ALARM,
    REMINDER;

    /** "reminder" (any case) gives REMINDER; anything else, null included, gives ALARM. */
    public static AlarmKind parse(String wire) {
        return "reminder".equalsIgnoreCase(wire) ? REMINDER : ALARM;
    }
}
