// Stand-in for androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf (as Q4.b_2.F): the modifier is a plain
// value that no node draws, so its materializer has nothing to run.
package composition;

public class ComposeInternals {
    public static lambdas.ComposeContent materialize(V.n_2 modifier) {
        return new lambdas.ComposeContent(0, null);
    }
}
