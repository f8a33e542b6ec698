// Stand-in for androidx.compose.ui.text.font.TypefaceResult.Immutable (Compose): plain values, nothing is drawn.
package fonts;

public class ImmutableResult extends TypefaceResult {
    public final Object value;
    private final boolean cacheable;

    public ImmutableResult(Object value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }

    @Override
    public boolean isCacheable() {
        return cacheable;
    }
}
