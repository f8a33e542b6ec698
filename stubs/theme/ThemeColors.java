// Stand-in for com.google.android.material.color.MaterialColors under the name theme.ThemeColors:
// resolveThemeColor = getColor(view, attr), blendColor(alpha, background, overlay) = layer.
package theme;

import android.util.TypedValue;
import android.view.View;
import androidx.core.graphics.ColorUtils;

public final class ThemeColors {
    public static int resolveThemeColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(view.getClass().getCanonicalName()
                    + " requires a value for the " + view.getResources().getResourceName(attr)
                    + " attribute to be set in your app theme.");
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    public static int blendColor(float overlayAlpha, int background, int overlay) {
        int alpha = Math.round(android.graphics.Color.alpha(overlay) * overlayAlpha);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, alpha), background);
    }
}
