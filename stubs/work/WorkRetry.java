// Stand-in for androidx.work.ListenableWorker.Result.Retry under the name the workers return.
package work;

import androidx.work.ListenableWorker;

public class WorkRetry extends ListenableWorker.Result.Retry {
}
