// Stand-in for androidx.compose.ui.text.font.FontWeight (Compose): plain values, nothing is drawn.
package fonts;

public class Weight extends D0.u_2 {
    public static final Weight W400 = new Weight(400);
    public static final Weight W500 = new Weight(500);

    public Weight(int value) {
        super(value);
    }
}
