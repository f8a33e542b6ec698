// Stand-in for androidx.compose.ui.ComposedModifierKt (Compose): plain values, nothing is drawn.
package V;

public class a_2 {
    // composed: the factory would run at materialization, which never happens here.
    public static n_2 b(n_2 modifier, Object factory) {
        return modifier;
    }
}
