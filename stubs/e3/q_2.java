// Stand-in for androidx.work.impl.WorkDatabasePathHelper under its minified name.
package e3;

public final class q_2 {
    /** The minified TAG. */
    public static final String a = "WM-WrkDbPathHelper";
    /** The minified DATABASE_EXTRA_FILES. */
    public static final String[] b = {"-journal", "-shm", "-wal"};
}
