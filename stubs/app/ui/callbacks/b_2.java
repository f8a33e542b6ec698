// Stand-in for com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId under its minified name.
package app.ui.callbacks;

import java.io.File;

public final class b_2 {
    /** The minified sessionId and reportFile. */
    public final String b;
    public final File c;

    public b_2(String sessionId, File reportFile) {
        b = sessionId;
        c = reportFile;
    }
}
