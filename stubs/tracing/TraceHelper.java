// Stand-in for androidx.tracing.Trace: platform tracing with section labels cut to the platform's limit.
package tracing;

public final class TraceHelper {
    public static boolean isEnabled() {
        return android.os.Trace.isEnabled();
    }

    public static String sectionName(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
