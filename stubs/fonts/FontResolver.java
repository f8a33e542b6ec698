// Stand-in for androidx.compose.ui.text.font.FontFamilyResolverImpl (Compose): plain values, nothing is drawn.
package fonts;

import kotlin.jvm.functions.Function1;

/**
 * Only holds its parts; unlike Compose's FontFamilyResolverImpl, it cannot resolve.
 */
public class FontResolver {
    public final FontListAdapter listAdapter;
    public final FontLoader loader;
    public final Function1 createDefault;
    public final holders.Box platformAdapter;

    public FontResolver(FontListAdapter listAdapter, FontLoader loader, Function1 createDefault,
            holders.Box platformAdapter) {
        this.listAdapter = listAdapter;
        this.loader = loader;
        this.createDefault = createDefault;
        this.platformAdapter = platformAdapter;
    }
}
