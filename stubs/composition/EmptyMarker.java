// Stand-in for the type of androidx.compose.runtime.Composer.Companion.Empty (another name of runtime.EmptyMarker).
package composition;

public class EmptyMarker extends runtime.EmptyMarker {
}
