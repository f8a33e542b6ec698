// Stand-in for a Compose scroll delta transformer (Compose): plain values, nothing is drawn.
package gestures;

public class Transformer {
    public boolean inverted;

    // With no nested scroll here, the whole delta is consumed as given.
    public long transform(TransformConfig config, long delta, int source) {
        return delta;
    }
}
