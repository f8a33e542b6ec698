// Stand-in for Play services' Tasks.call runnable: completes the task with the callable's result or exception.
package runnables;

import java.util.concurrent.Callable;

import tasks.PendingTask;

public class TaskRunnable implements Runnable {
    private final PendingTask<Object> task;
    private final Callable<?> callable;

    /** kind and the flag are R8's merged-constructor arguments. */
    public TaskRunnable(int kind, PendingTask<Object> task, Callable<?> callable, boolean flag) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = callable.call();
        } catch (Exception e) {
            task.setException(e);
            return;
        } catch (Throwable t) {
            task.setException(new RuntimeException(t));
            return;
        }
        task.setResult(result);
    }
}
