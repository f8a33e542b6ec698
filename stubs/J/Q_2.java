// Stand-in for the type of androidx.compose.runtime.Composer.Companion.Empty under R8's name; the sentinel is one of these.
package J;

public class Q_2 extends compose.SlotMarker {
}
