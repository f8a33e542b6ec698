// Stand-in for androidx.compose.ui.graphics.Outline.Rounded (Compose): plain values, nothing is drawn.
package graphics;

public class RoundedOutline extends OutlineShape {
    public final geometry.RoundedRect roundRect;

    public RoundedOutline(geometry.RoundedRect roundRect) {
        this.roundRect = roundRect;
    }
}
