// Stand-in for the type of androidx.compose.runtime.Composer.Companion.Empty; the one sentinel is a J.Q_2.
package runtime;

public class EmptyMarker {
}
