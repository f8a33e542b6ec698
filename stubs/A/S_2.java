// Stand-in for androidx.compose.foundation.layout.RowKt (Compose): plain values, nothing is drawn.
package A;

import androidx.compose.runtime.Composer;
import o0.u_2;

public class S_2 {
    public static u_2 a(b_2 horizontalArrangement, V.e_2 verticalAlignment, Composer composer) {
        return new u_2("Row", horizontalArrangement, verticalAlignment);
    }
}
