// Stand-in for androidx.work.ListenableWorker.Result.Success under the name the workers return.
package work;

import androidx.work.ListenableWorker;

public class Success extends ListenableWorker.Result.Success {
}
