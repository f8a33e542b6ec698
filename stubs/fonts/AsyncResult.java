// Stand-in for androidx.compose.ui.text.font.TypefaceResult.Async (Compose): plain values, nothing is drawn.
package fonts;

public class AsyncResult extends TypefaceResult {
    public final AsyncListLoader current;

    public AsyncResult(AsyncListLoader current) {
        this.current = current;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }
}
