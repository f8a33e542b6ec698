// Stand-in for a Firebase component-provider task: there are no Firebase components to provide here, so it does nothing.
package editor;

import taskqueue.TaskHost;
import taskqueue.TaskScope;

public class EditorViews implements Runnable {
    public EditorViews(TaskHost host, TaskScope scope) {
    }

    @Override
    public void run() {
    }
}
