// Stand-in for androidx.work.ListenableWorker.Result.Success under the name the workers return.
package work;

import androidx.work.ListenableWorker;

public class WorkSuccess extends ListenableWorker.Result.Success {
}
