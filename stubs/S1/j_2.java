// Stand-in for androidx.core.graphics.TypefaceCompat.ResourcesCallbackAdapter (minified S1.j_2): q = the font callback.
package S1;

public final class j_2 {
    public Object q;
}
