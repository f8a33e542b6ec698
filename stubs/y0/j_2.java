// Stand-in for androidx.compose.foundation.DarkThemeKt (Compose): plain values, nothing is drawn.
package y0;

import android.content.res.Configuration;
import android.content.res.Resources;
import androidx.compose.runtime.Composer;

public class j_2 {
    // isSystemInDarkTheme.
    public static boolean e(Composer composer) {
        return (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
