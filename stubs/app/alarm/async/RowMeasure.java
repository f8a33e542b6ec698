// Stand-in for androidx.compose.foundation.layout.RowKt (Compose): plain values, nothing is drawn.
package app.alarm.async;

import androidx.compose.runtime.Composer;

public class RowMeasure extends A.S_2 {
    public static o0.u_2 measurePolicy(A.b_2 horizontalArrangement, V.e_2 verticalAlignment, Composer composer) {
        return a(horizontalArrangement, verticalAlignment, composer);
    }
}
