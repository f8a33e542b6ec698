// Stand-in for androidx.compose.foundation.layout.LimitInsets (Compose): plain values, nothing is drawn.
package A;

public class I_2 extends a_2 {
    public final a_2 insets;
    public final int sides;

    public I_2(a_2 insets, int sides) {
        this.insets = insets;
        this.sides = sides;
    }
}
