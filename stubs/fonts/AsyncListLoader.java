// Stand-in for androidx.compose.ui.text.font.AsyncFontListLoader (Compose): plain values, nothing is drawn.
package fonts;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Only holds state; LoadFontsTask does the loading that Compose's AsyncFontListLoader does in its
 * own load().
 */
public class AsyncListLoader {
    public final List fontList;
    public Object current;
    public final TypefaceRequest request;
    public final misc.AsyncTypefaceCache asyncTypefaceCache;
    public final Function1 onCompletion;
    public final FontLoader loader;

    public AsyncListLoader(List fontList, Object initialType, TypefaceRequest request,
            misc.AsyncTypefaceCache asyncTypefaceCache, Function1 onCompletion, FontLoader loader) {
        this.fontList = fontList;
        this.current = initialType;
        this.request = request;
        this.asyncTypefaceCache = asyncTypefaceCache;
        this.onCompletion = onCompletion;
        this.loader = loader;
    }
}
