// Stand-in for androidx.compose.foundation.layout.Arrangement (Compose): plain values, nothing is drawn.
package A;

public class g_2 {
    public static final b_2 a = new b_2("Start");
    public static final b_2 c = new b_2("Top");
    public static final b_2 d = new b_2("Center");
}
