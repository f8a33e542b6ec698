// Stand-in for com.google.android.gms.tasks.TaskExecutors.
package tasks;

public final class TaskExecutors {
    /** Runs listeners on the thread that completes the task. */
    public static final TaskExecutor immediate = new TaskExecutor();
}
