// Stand-in for androidx.compose.foundation.DarkThemeKt (Compose): plain values, nothing is drawn.
package platform;

import androidx.compose.runtime.Composer;

public class ThemeUtils extends y0.j_2 {
    public static boolean isSystemInDarkTheme(Composer composer) {
        return e(composer);
    }
}
