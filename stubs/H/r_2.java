// Stand-in for androidx.compose.material3.ColorSchemeKt (Compose): plain values, nothing is drawn.
package H;

import I.a_2;

public class r_2 {
    // lightColorScheme with eleven roles given; the rest come from the token set.
    public static p_2 b(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long background,
            long onBackground, long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long outline,
            int mask) {
        return new p_2(primary, onPrimary, primaryContainer, onPrimaryContainer, a_2.d, a_2.n, a_2.h, a_2.o, a_2.i,
                a_2.w, a_2.j, a_2.x, a_2.k, background, onBackground, surface, onSurface, surfaceVariant,
                onSurfaceVariant, primary, a_2.e, a_2.c, a_2.a, a_2.f, a_2.b, a_2.g, outline, a_2.l, a_2.m, a_2.p,
                a_2.v, a_2.q, a_2.r, a_2.s, a_2.t, a_2.u);
    }
}
