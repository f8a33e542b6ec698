// Stand-in for androidx.compose.foundation.layout.PaddingKt under another name (= b_2).
package androidx.compose.foundation.layout;

public class PaddingModifiers extends b_2 {
    public static ui.Modifier padding(V.n_2 modifier, float all) {
        return c(modifier, all, all);
    }

    public static ui.Modifier paddingEach(V.n_2 modifier, float start, float top, float end, float bottom, int mask) {
        return f(modifier, start, top, end, bottom, mask);
    }

    public static ui.Modifier paddingSymmetric(V.n_2 modifier, float horizontal, float vertical, int mask) {
        return d(modifier, horizontal, vertical, mask);
    }
}
