/*
 * Builds, once at class load, int tables indexed by enum ordinal for AlarmFilter, AlarmViewMode,
 * ScheduleType and ListOption, giving each listed ordinal a case number counting from 1. Each
 * array is as long as its enum's values(), and an ordinal with no assignment reads 0. Every store
 * sits in its own try that catches NoSuchFieldError.
 */
package app.alarm.ui2;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$app$alarm$ui2$AlarmFilter;

    static {
        int[] filterMap = new int[AlarmFilter.values().length];
        try {
            filterMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // View-mode order: ordinal 1 is case 1 and ordinal 0 is case 2, then 2→3 and 3→4.
        int[] viewModeMap = new int[AlarmViewMode.values().length];
        try {
            viewModeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            viewModeMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            viewModeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            viewModeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // The public table is the AlarmFilter one: ordinal 0→1, 1→2, 2→3.
        $SwitchMap$app$alarm$ui2$AlarmFilter = filterMap;
        // Schedule types map in ordinal order: 0→1, 1→2, 2→3.
        int[] scheduleTypeMap = new int[ScheduleType.values().length];
        try {
            scheduleTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scheduleTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scheduleTypeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // List options: ordinal 1→1, 2→2, and 0 comes last as 3.
        int[] optionMap = new int[ListOption.values().length];
        try {
            optionMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
