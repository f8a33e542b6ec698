// Stand-in for androidx.compose.ui.Alignment.Vertical (Compose): plain values, nothing is drawn.
package V;

public class e_2 extends f_2 {
    public e_2(float bias) {
        super(0.0F, bias);
    }

    public e_2(float horizontalBias, float verticalBias) {
        super(horizontalBias, verticalBias);
    }
}
