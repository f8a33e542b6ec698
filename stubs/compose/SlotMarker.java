// Stand-in for the type of androidx.compose.runtime.Composer.Companion.Empty (another name of runtime.EmptyMarker).
package compose;

public class SlotMarker extends app.compose.EmptyMarker {
}
