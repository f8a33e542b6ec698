// Stand-in for androidx.compose.ui.Alignment (Compose): plain values, nothing is drawn.
package V;

public class f_2 {
    public final float horizontalBias;
    public final float verticalBias;

    public f_2(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
