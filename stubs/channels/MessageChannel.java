// Stand-in for kotlinx.coroutines.channels.BufferedChannel as DataStore's actor drains it: close and tryReceive.
package channels;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MessageChannel {
    private final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    private volatile Throwable closeCause;

    public boolean close(Throwable cause, boolean cancel) {
        closeCause = cause;
        if (cancel) {
            queue.clear();
        }
        // Always true; kotlinx's close returns false when already closed.
        return true;
    }

    public Object tryReceive() {
        Object next = queue.poll();
        return next != null ? next : new FailedResult(closeCause);
    }
}
