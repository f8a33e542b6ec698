// Stand-in for androidx.compose.foundation.layout.BoxKt (Compose): plain values, nothing is drawn.
package A;

import androidx.compose.runtime.Composer;
import o0.u_2;

public class m_2 {
    public static u_2 c(V.f_2 alignment, boolean propagateMinConstraints, Composer composer) {
        return new u_2("Box", alignment, propagateMinConstraints);
    }

    // Box(modifier): an empty box, nothing to run.
    public static void a(V.n_2 modifier, Composer composer, int changed) {
    }
}
