// Stand-in for androidx.compose.ui.unit.Dp (Compose): plain values, nothing is drawn.
package K0;

public class e_2 {
    public static boolean a(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static String b(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
