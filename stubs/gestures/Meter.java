// Stand-in for a Compose velocity accumulator (Compose): plain values, nothing is drawn.
package gestures;

public class Meter {
    public float velocity;
}
