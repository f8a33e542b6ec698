// Stand-in for Crashlytics' datatransport sender under its minified name.
package t5;

public final class a_2 {
    /** The minified TRANSFORM: the report encoder. */
    public static final q5.a_2 b = q5.a_2.a;
}
