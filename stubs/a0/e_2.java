// Stand-in for androidx.compose.ui.geometry.RoundRect (Compose): plain values, nothing is drawn.
package a0;

public class e_2 {
    public long e;
    public long f;
    public long g;
    public long h;
}
