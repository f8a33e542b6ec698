// Stand-in for androidx.compose.ui.Alignment.Vertical (Compose): plain values, nothing is drawn.
package ui;

public class VerticalAlignment extends V.e_2 {
    public VerticalAlignment(float horizontalBias, float verticalBias) {
        super(horizontalBias, verticalBias);
    }
}
