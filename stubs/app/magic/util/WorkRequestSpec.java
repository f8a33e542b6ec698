// Stand-in for androidx.work.OneTimeWorkRequest under the name AlarmPrefetchReceiver uses.
package app.magic.util;

import androidx.work.OneTimeWorkRequest;

public class WorkRequestSpec extends OneTimeWorkRequest {
    public WorkRequestSpec(OneTimeWorkRequest.Builder builder) {
        super(builder);
    }
}
