// Stand-in for androidx.compose.foundation.text.selection.ClicksCounter (Compose): plain values, nothing is drawn.
package F;

public class k {
    // clicks, viewConfiguration, prevClick.
    public int p_3;
    public final r0.D0_2 q;
    public l0.r_2 r;

    public k(r0.D0_2 viewConfiguration) {
        q = viewConfiguration;
    }
}
