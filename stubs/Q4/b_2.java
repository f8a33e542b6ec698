// Stand-in for R8-merged statics: LayoutKt.materializerOf, ClipKt.clip, ComparisonsKt.compareValues (Compose): plain values, nothing is drawn.
package Q4;

public class b_2 {
    // materializerOf: its lambda has nothing to run.
    public static R.b_2 F(V.n_2 modifier) {
        return new R.b_2(0, null);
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
