// Stand-in for androidx.compose.foundation.layout.ColumnScopeInstance.weight (Compose): plain values, nothing is drawn.
package A;

import V.n_2;

public class r_2 {
    public static n_2 a(n_2 modifier) {
        return modifier;
    }
}
