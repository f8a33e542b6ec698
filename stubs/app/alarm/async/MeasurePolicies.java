// Stand-in for androidx.compose.foundation.layout.BoxKt (Compose): plain values, nothing is drawn.
package app.alarm.async;

import androidx.compose.runtime.Composer;

public class MeasurePolicies extends A.m_2 {
    public static o0.u_2 measureBox(V.f_2 alignment, boolean propagateMinConstraints, Composer composer) {
        return c(alignment, propagateMinConstraints, composer);
    }
}
