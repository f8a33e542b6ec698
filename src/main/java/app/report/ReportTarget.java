/*
 * Lists the places a report can come from, each carrying a fixed lowercase label string.
 */
package app.report;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportTarget {
    FIRE("fire"),
    EDITOR("editor"),
    SHEET("sheet"),
    RETRO("retro");

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final String label;

    ReportTarget(String str) {
        this.label = str;
    }
}
