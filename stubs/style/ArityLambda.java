// Stand-in for androidx.compose.ui.text.style.TextAlign (Compose): plain values, nothing is drawn.
package style;

public class ArityLambda extends J0.i_2 {
    public ArityLambda(int value) {
        super(value);
    }
}
