// Stand-in for androidx.compose.ui.Alignment (Compose): plain values, nothing is drawn.
package ui;

public class BoxAlignment extends V.f_2 {
    public BoxAlignment(float horizontalBias, float verticalBias) {
        super(horizontalBias, verticalBias);
    }
}
