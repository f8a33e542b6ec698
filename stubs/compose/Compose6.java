// Stand-in for androidx.compose.runtime.Composer.Companion: instance = Empty.
package compose;

public class Compose6 {
    public static final SlotMarker instance = J.j_2.a;
}
