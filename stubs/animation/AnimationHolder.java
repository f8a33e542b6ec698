// Stand-in for a Compose node holding an Animatable (Compose): plain values, nothing is drawn.
package animation;

public class AnimationHolder {
    public final Value animatable = new Value();

    // Animatable: its current value.
    public static class Value {
        public float value;

        public float currentValue() {
            return value;
        }
    }
}
