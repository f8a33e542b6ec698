// Stand-in for androidx.compose.ui.platform.ScrollObservationScope (Compose): plain values, nothing is drawn.
package platform;

public class ScrollObservation {
    public final int semanticsId;
    public semantics.ScrollRange horizontalRange;
    public semantics.ScrollRange verticalRange;
    public Float lastHorizontal;
    public Float lastVertical;

    public ScrollObservation(int semanticsId) {
        this.semanticsId = semanticsId;
    }
}
