// Stand-in for androidx.compose.foundation.layout.ColumnKt (Compose): plain values, nothing is drawn.
package app.alarm.async;

import androidx.compose.runtime.Composer;

public class ColumnMeasure extends A.q_2 {
    public static o0.u_2 columnPolicy(A.e_2 verticalArrangement, V.d_2 horizontalAlignment, Composer composer) {
        return a(verticalArrangement, horizontalAlignment, composer);
    }
}
