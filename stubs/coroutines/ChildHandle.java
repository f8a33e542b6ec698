// Stand-in for a Compose runtime child job handle (Compose): plain values, nothing is drawn.
package coroutines;

public class ChildHandle {
}
