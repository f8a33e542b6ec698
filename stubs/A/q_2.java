// Stand-in for androidx.compose.foundation.layout.ColumnKt (Compose): plain values, nothing is drawn.
package A;

import androidx.compose.runtime.Composer;
import o0.u_2;

public class q_2 {
    public static u_2 a(e_2 verticalArrangement, V.d_2 horizontalAlignment, Composer composer) {
        return new u_2("Column", verticalArrangement, horizontalAlignment);
    }
}
