// Stand-in for a Firebase component's scope object handed to its scheduled provider task.
package taskqueue;

public class TaskScope {
}
