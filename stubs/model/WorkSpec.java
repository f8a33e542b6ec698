// Stand-in for androidx.work.impl.model.WorkSpec under the name the request classes use.
package model;

public class WorkSpec extends androidx.work.impl.model.WorkSpec {
    public WorkSpec(String workerClassName) {
        super(workerClassName);
    }
}
