// Stand-in for Play services' immediate executor (TaskExecutors' direct executor type).
package tasks;

import java.util.concurrent.Executor;

public class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
