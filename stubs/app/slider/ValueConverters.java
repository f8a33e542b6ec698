// Stand-in for androidx.compose.animation.core.VectorConvertersKt (Compose): plain values, nothing is drawn.
package app.slider;

public class ValueConverters {
    public static final ValueConverter FLOAT = new ValueConverter("Float");
}
