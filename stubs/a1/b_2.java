// Stand-in for androidx.core.content.res.ResourcesCompat.FontCallback (minified a1.b_2): i = onFontRetrieved,
// h = onFontRetrievalFailed.
package a1;

import android.graphics.Typeface;

public abstract class b_2 {
    public abstract void i(Typeface typeface);

    public abstract void h(int reason);
}
