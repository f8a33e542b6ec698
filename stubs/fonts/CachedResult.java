// Stand-in for androidx.compose.ui.text.font.AsyncTypefaceCache.AsyncTypefaceResult (Compose): plain values, nothing is drawn.
package fonts;

public class CachedResult {
    public final Object result;

    public CachedResult(Object result) {
        this.result = result;
    }
}
