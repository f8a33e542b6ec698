// Stand-in for androidx.compose.foundation.layout.SizeKt under R8's names: b = the fillMaxSize element,
// c = fillMaxWidth, d = height, f = size, g = size(width, height), i = width.
package androidx.compose.foundation.layout;

public class c_2 {
    public static final FillElement b = new FillElement(2, 1f);

    public static ui.Modifier c(V.n_2 modifier, float fraction) {
        return (ui.Modifier) modifier.h(new FillElement(1, fraction));
    }

    public static ui.Modifier d(V.n_2 modifier, float height) {
        return (ui.Modifier) modifier.h(new SizeElement(Float.NaN, height, Float.NaN, height));
    }

    public static ui.Modifier f(V.n_2 modifier, float size) {
        return g(modifier, size, size);
    }

    public static ui.Modifier g(V.n_2 modifier, float width, float height) {
        return (ui.Modifier) modifier.h(new SizeElement(width, height, width, height));
    }

    public static ui.Modifier i(V.n_2 modifier, float width) {
        return (ui.Modifier) modifier.h(new SizeElement(width, Float.NaN, width, Float.NaN));
    }
}
