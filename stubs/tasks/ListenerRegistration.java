// Stand-in for Play services' canceled-listener registration: calls the listener on its executor if the task was canceled.
package tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class ListenerRegistration implements Task.Completion {
    private final Executor executor;
    private final TaskListener listener;

    public ListenerRegistration(Executor executor, TaskListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task<?> task) {
        if (task.canceled) {
            executor.execute(listener::onCanceled);
        }
    }
}
