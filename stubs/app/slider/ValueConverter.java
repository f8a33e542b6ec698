// Stand-in for androidx.compose.animation.core.TwoWayConverter (Compose): plain values, nothing is drawn.
package app.slider;

public class ValueConverter {
    public final String type;

    public ValueConverter(String type) {
        this.type = type;
    }
}
