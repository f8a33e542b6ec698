// Stand-in for androidx.compose.ui.Modifier.Companion (Compose): plain values, nothing is drawn.
package V;

public class k implements ui.Modifier {
    public static final k a = new k();

    @Override
    public String toString() {
        return "Modifier";
    }
}
