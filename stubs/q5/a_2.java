// Stand-in for Crashlytics' report JSON encoder under its minified name.
package q5;

public final class a_2 {
    /** The minified CRASHLYTICS_REPORT_JSON_ENCODER. */
    public static final a_2 a = new a_2();

    /** The minified encode. */
    public String k(Object report) {
        return String.valueOf(report);
    }
}
