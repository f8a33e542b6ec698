// Stand-in for androidx.compose.ui.Alignment.Horizontal (Compose): plain values, nothing is drawn.
package ui;

public class HorizontalAlignment extends V.d_2 {
    public HorizontalAlignment(float bias) {
        super(bias);
    }
}
