// Stand-in for androidx.compose.ui.unit.TextUnitKt and its R8-merged neighbours (Compose): plain values, nothing is drawn.
package e3;

import androidx.compose.runtime.Composer;

public class t_2 {
    // sp: unit type 1 in the high bits, the float in the low 32.
    public static long F(int value) {
        return S(4294967296L, value);
    }

    public static long S(long unitType, float value) {
        return unitType | Float.floatToRawIntBits(value) & 0xffffffffL;
    }

    public static A.a_2 G(Composer composer) {
        return new A.a_2();
    }
}
