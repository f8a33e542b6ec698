// Stand-in for androidx.compose.animation.core.TargetBasedAnimation (Compose): plain values, nothing is drawn.
package app.slider;

/**
 * Only holds its arguments; Compose's TargetBasedAnimation also computes values over time.
 */
public class Work {
    public final MotionSpec animationSpec;
    public final ValueConverter typeConverter;
    public final Float initialValue;
    public final Float targetValue;
    public final Object initialVelocity;

    public Work(MotionSpec animationSpec, ValueConverter typeConverter, Float initialValue, Float targetValue,
            Object initialVelocity) {
        this.animationSpec = animationSpec;
        this.typeConverter = typeConverter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.initialVelocity = initialVelocity;
    }
}
