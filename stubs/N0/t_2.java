// Stand-in for androidx.compose.ui.window.PopupProperties (Compose): plain values, nothing is drawn.
package N0;

public class t_2 {
    public final int flags;

    public t_2(int flags) {
        this.flags = flags;
    }
}
