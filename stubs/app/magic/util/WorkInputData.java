// Stand-in for androidx.work.Data under the name AlarmPrefetchReceiver uses.
package app.magic.util;

import androidx.work.Data;

import java.util.Map;

public class WorkInputData extends Data {
    public WorkInputData(Map<String, ?> values) {
        super(values);
    }
}
