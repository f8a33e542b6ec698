// Stand-in for the R8-merged androidx.core Api30Impl/Api35Impl helpers (minified c1.b_2):
// g = EditorInfoCompat setInitialSurroundingText, e/f = WindowCompat setDecorFitsSystemWindows on API 30/35.
package c1;

import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;

public final class b_2 {
    public static void g(EditorInfo info, CharSequence text) {
        info.setInitialSurroundingText(text);
    }

    public static void e(Window window, boolean decorFitsSystemWindows) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(decorFitsSystemWindows
                ? flags & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE : flags | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    public static void f(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
