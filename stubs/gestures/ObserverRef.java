// Stand-in for a registered snapshot observer (Compose): plain values, nothing is drawn.
package gestures;

public class ObserverRef {
}
