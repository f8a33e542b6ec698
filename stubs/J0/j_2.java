// Stand-in for androidx.compose.ui.text.style.TextDecoration (Compose): plain values, nothing is drawn.
package J0;

public class j_2 {
    public static final j_2 c = new j_2(1);

    public final int mask;

    public j_2(int mask) {
        this.mask = mask;
    }
}
