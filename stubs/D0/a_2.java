// Stand-in for androidx.compose.ui.text.font.AndroidFontLoader (Compose): plain values, nothing is drawn.
package D0;

import android.content.Context;

public class a_2 {
    public final Context context;

    public a_2(Context context, int cacheKey) {
        this.context = context.getApplicationContext();
    }
}
