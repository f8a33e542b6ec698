package app.report;

/**
 * Each target carries a fixed lowercase label alongside its constant name.
 */
public enum ReportTarget {
    FIRE("fire"),
    EDITOR("editor"),
    SHEET("sheet"),
    RETRO("retro");

    public final String label;

    ReportTarget(String str) {
        this.label = str;
    }
}
