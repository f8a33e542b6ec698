package app.alarm.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The theme choice stored by ordinal under "theme_mode" in ai_alarm_prefs: 0 follows the system,
 * 1 forces light, 2 forces dark.
 */
public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK;

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final EnumEntries ENTRIES = entries;
}
