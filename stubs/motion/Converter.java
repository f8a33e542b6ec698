// Stand-in for androidx.compose.animation.core.TwoWayConverter (Compose): plain values, nothing is drawn.
package motion;

public class Converter extends app.slider.ValueConverter {
    public Converter(String type) {
        super(type);
    }
}
