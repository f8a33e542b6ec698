// Stand-in for the type of androidx.compose.runtime.Composer.Companion.Empty (another name of runtime.EmptyMarker).
package app.compose;

public class EmptyMarker extends composition.EmptyMarker {
}
