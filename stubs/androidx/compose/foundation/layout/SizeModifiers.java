// Stand-in for androidx.compose.foundation.layout.SizeKt under another name (= c_2).
package androidx.compose.foundation.layout;

public class SizeModifiers extends c_2 {
    public static ui.Modifier height(V.n_2 modifier, float height) {
        return d(modifier, height);
    }

    public static ui.Modifier width(V.n_2 modifier, float width) {
        return i(modifier, width);
    }

    public static ui.Modifier fillMaxWidth(V.n_2 modifier, float fraction) {
        return c(modifier, fraction);
    }
}
