// Stand-in for androidx.compose.ui.Alignment.Companion (Compose): plain values, nothing is drawn.
package V;

public class b_2 {
    public static final f_2 p = new f_2(-1.0F, -1.0F);
    public static final f_2 q = new f_2(0.0F, 0.0F);
    public static final e_2 t = new e_2(0.0F);
    public static final d_2 v = new d_2(-1.0F);
}
