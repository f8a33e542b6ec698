// Stand-in for androidx.compose.ui.text.font.FontFamilyResolverImpl (Compose): plain values, nothing is drawn.
package D0;

public class k implements i_2 {
    public final a_2 platformFontLoader;
    public final b_2 platformResolveInterceptor;

    public k(a_2 platformFontLoader, b_2 platformResolveInterceptor) {
        this.platformFontLoader = platformFontLoader;
        this.platformResolveInterceptor = platformResolveInterceptor;
    }
}
