// Stand-in for androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter (Compose): plain values, nothing is drawn.
package fonts;

import kotlinx.coroutines.CoroutineScope;

public class FontListAdapter {
    public final misc.AsyncTypefaceCache asyncCache = new misc.AsyncTypefaceCache();
    public final CoroutineScope scope;

    public FontListAdapter(CoroutineScope scope) {
        this.scope = scope;
    }
}
