// Stand-in for androidx.compose.foundation.shape.DpCornerSize (Compose): plain values, nothing is drawn.
package C;

public class b_2 {
    public final float size;

    public b_2(float size) {
        this.size = size;
    }
}
