package app.alarm.ui2;

/**
 * Three schedule kinds; code that relies on ordinal positions depends on this order.
 */
public enum ScheduleType {
    NEXT_FIRE,
    TIME_OF_DAY,
    CUSTOM
}
