// Stand-in for androidx.compose.material3.ButtonDefaults (Compose): plain values, nothing is drawn.
package H;

import androidx.compose.runtime.Composer;

public class h {
    public static final A.L_2 a = new A.L_2();

    public final long containerColor;
    public final long contentColor;

    public h(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }

    // buttonColors.
    public static h a(long containerColor, long contentColor, Composer composer) {
        // Unlike Material3's buttonColors, no disabled container or content colors are taken or
        // kept.
        return new h(containerColor, contentColor);
    }
}
