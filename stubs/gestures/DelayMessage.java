// Stand-in for a delay sent to a Compose frame channel (Compose): plain values, nothing is drawn.
package gestures;

public class DelayMessage {
    public final long delay;

    public DelayMessage(long delay) {
        this.delay = delay;
    }
}
