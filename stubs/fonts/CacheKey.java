// Stand-in for androidx.compose.ui.text.font.AsyncTypefaceCache.Key (Compose): plain values, nothing is drawn.
package fonts;

public class CacheKey {
    public final FontEntry font;

    public CacheKey(FontEntry font) {
        this.font = font;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && ((CacheKey) other).font.equals(font);
    }

    @Override
    public int hashCode() {
        return font.hashCode();
    }
}
