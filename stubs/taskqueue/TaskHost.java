// Stand-in for a Firebase component host: its queue runs scheduled tasks one at a time on a background thread.
package taskqueue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskHost {
    public final Queue queue = new Queue();

    public static final class Queue {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "firebase-components");
            thread.setDaemon(true);
            return thread;
        });

        public Future<?> schedule(Runnable task) {
            return executor.submit(task);
        }
    }
}
