// Stand-in for androidx.work.impl.model.WorkSpec under the name AlarmPrefetchReceiver reads it by.
package runtime;

public class PreviewCompletionListener extends model.WorkSpec {
    public PreviewCompletionListener(String workerClassName) {
        super(workerClassName);
    }
}
