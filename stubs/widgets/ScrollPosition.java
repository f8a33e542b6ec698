// Stand-in for androidx.compose.foundation.ScrollState (Compose): plain values, nothing is drawn.
package widgets;

public class ScrollPosition {
    public final composition.IntCell value;
    public final composition.IntCell maxValue;
    public float remainder;

    public ScrollPosition(composition.IntCell value, composition.IntCell maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }
}
