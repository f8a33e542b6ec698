// Stand-in for androidx.work.Data.Builder under the name AlarmPrefetchReceiver uses.
package data;

import androidx.work.Data;

import app.magic.util.WorkInputData;

public class InputDataBuilder extends Data.Builder {
    /** The int is R8's merged-constructor tag. */
    public InputDataBuilder(int kind) {
    }

    public void put(Object value, String key) {
        values.put(key, value);
    }

    @Override
    public WorkInputData build() {
        return new WorkInputData(values);
    }
}
