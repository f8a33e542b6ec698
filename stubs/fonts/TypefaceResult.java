// Stand-in for androidx.compose.ui.text.font.TypefaceResult (Compose): plain values, nothing is drawn.
package fonts;

public abstract class TypefaceResult {
    public abstract boolean isCacheable();
}
