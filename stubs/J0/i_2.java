// Stand-in for androidx.compose.ui.text.style.TextAlign (Compose): plain values, nothing is drawn.
package J0;

public class i_2 extends androidx.compose.ui.text.style.TextAlign {
    public i_2(int value) {
        super(value);
    }
}
