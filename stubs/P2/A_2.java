// Stand-in for androidx.appcompat.app.AppCompatDelegate.SerialExecutor (minified P2.A_2): runs its tasks one after
// another on the given executor; a = scheduleNext. Each task is wrapped in the app's R8-merged BackgroundTask kind 7.
package P2;

import app.entitlement.BackgroundTask;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class A_2 implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public A_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(new BackgroundTask(command, 7, this));
        if (active == null) {
            a();
        }
    }

    public synchronized void a() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
