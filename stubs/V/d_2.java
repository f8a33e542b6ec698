// Stand-in for androidx.compose.ui.Alignment.Horizontal (Compose): plain values, nothing is drawn.
package V;

public class d_2 extends f_2 {
    public d_2(float bias) {
        super(bias, 0.0F);
    }
}
