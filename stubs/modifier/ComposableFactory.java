// Stand-in for androidx.compose.ui.ComposedModifierKt (Compose): plain values, nothing is drawn.
package modifier;

import androidx.compose.runtime.Composer;

public class ComposableFactory {
    // materializeModifier: composed elements are never added here, so the modifier stays as it is.
    public static ui.Modifier materialize(Composer composer, ui.Modifier modifier) {
        return modifier;
    }
}
