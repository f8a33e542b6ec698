// Stand-in for androidx.compose.material3.OutlinedTextFieldDefaults (Compose): plain values, nothing is drawn.
package app.material;

import androidx.compose.runtime.Composer;

public class IndicatorStyle {
    public static final IndicatorStyle INSTANCE = new IndicatorStyle();

    // ContainerBox: nothing is drawn.
    public void render(boolean enabled, app.interaction.InteractionTracker interactionSource, IndicatorColors colors,
            app.shapes.OutlineShape shape, float focusedBorderThickness, float unfocusedBorderThickness,
            Composer composer, int changed, int defaults) {
    }
}
