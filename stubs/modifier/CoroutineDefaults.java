// Stand-in for androidx.compose.ui.Modifier.Companion (Compose): plain values, nothing is drawn.
package modifier;

public class CoroutineDefaults extends V.k {
    public static final CoroutineDefaults instance = new CoroutineDefaults();
}
