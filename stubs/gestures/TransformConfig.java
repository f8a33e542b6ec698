// Stand-in for a Compose scroll transform setting (Compose): plain values, nothing is drawn.
package gestures;

public class TransformConfig {
}
