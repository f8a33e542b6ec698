// Stand-in for androidx.compose.foundation.layout.PaddingKt under R8's names: c = padding(horizontal, vertical);
// d and f are the $default forms, where each mask bit leaves its value at 0.
package androidx.compose.foundation.layout;

public class b_2 {
    public static ui.Modifier c(V.n_2 modifier, float horizontal, float vertical) {
        return (ui.Modifier) modifier.h(new PaddingElement(horizontal, vertical, horizontal, vertical));
    }

    public static ui.Modifier d(V.n_2 modifier, float horizontal, float vertical, int mask) {
        return c(modifier, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    public static ui.Modifier f(V.n_2 modifier, float start, float top, float end, float bottom, int mask) {
        return (ui.Modifier) modifier.h(new PaddingElement((mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top,
                (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom));
    }
}
