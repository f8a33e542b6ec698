// Stand-in for androidx.compose.animation.core.VectorConvertersKt (Compose): plain values, nothing is drawn.
package motion;

public class Converters {
    public static final Converter DEFAULT = new Converter("Float");
}
