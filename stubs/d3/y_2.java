// Stand-in for androidx.work.OneTimeWorkRequest under its minified name.
package d3;

import androidx.work.OneTimeWorkRequest;

public class y_2 extends OneTimeWorkRequest {
    public y_2(OneTimeWorkRequest.Builder builder) {
        super(builder);
    }
}
