// Stand-in for androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf (as Q4.b_2.F).
package composition;

public class ComposeInternals {
    public static lambdas.ComposeContent materialize(V.n_2 modifier) {
        return new lambdas.ComposeContent(0, Q4.b_2.F(modifier).block);
    }
}
