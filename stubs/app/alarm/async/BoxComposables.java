// Stand-in for androidx.compose.foundation.layout.BoxKt (Compose): plain values, nothing is drawn.
package app.alarm.async;

import androidx.compose.runtime.Composer;

public class BoxComposables extends A.m_2 {
    public static void box(V.n_2 modifier, Composer composer, int changed) {
        a(modifier, composer, changed);
    }

    public static o0.u_2 boxPolicy(V.f_2 alignment, boolean propagateMinConstraints, Composer composer) {
        return c(alignment, propagateMinConstraints, composer);
    }
}
