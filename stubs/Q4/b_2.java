// Stand-in for R8-merged statics: LayoutKt.materializerOf, ClipKt.clip, ComparisonsKt.compareValues (Compose): plain values, nothing is drawn.
package Q4;

import kotlin.jvm.functions.Function3;

public class b_2 {
    // materializerOf: it runs in the node's group, where a clickable modifier makes the node a control.
    public static R.b_2 F(V.n_2 modifier) {
        return new R.b_2(0, (Function3) (updater, composer, changed) -> {
            ((androidx.compose.runtime.Composer) composer).openNode(modifier);
            return kotlin.Unit.INSTANCE;
        });
    }

    public static V.n_2 h(V.n_2 modifier, Object shape) {
        return modifier;
    }

    public static int j(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
