// Stand-in for androidx.compose.animation.core.AnimationVector1D (Compose): plain values, nothing is drawn.
package motion;

public class FloatVector {
    public Float value;

    public FloatVector(Float value) {
        this.value = value;
    }
}
