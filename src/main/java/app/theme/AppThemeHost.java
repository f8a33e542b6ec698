/*
 * Composes the app theme: picks a palette by isDark, builds colors, text styles, shapes and a
 * Material color scheme, then provides four theme values around the caller's content. A change
 * check on isDark decides through the composer whether the theme is rebuilt or skipped. Afterwards
 * a restart scope, when one exists, receives a ThemeBlock holding the same three arguments.
 * colorsLocal here, together with ShapesLocalHolder and DimensLocalHolder, supplies the locals
 * that get provided.
 */
package app.theme;

import lambdas.ThemeBlock;
import lambdas.ContentBlock;

import H.p_2;
import H.r_2;

import J.O0_2;
import J.l0_2;
import J.m0_2;
import J.n_2;
import J.o_2;

public abstract class AppThemeHost {
    /**
     * Its default factory is ThemeLocal.colors, whose d() throws IllegalStateException instead of
     * building colors.
     */
    public static final O0_2 colorsLocal =
            new O0_2(ThemeLocal.colors);

    public static final void AppTheme(boolean isDark, R.b_2 content,
                                      n_2 composer, int changedBits) {
        composer.Q(1751418053);

        // If bits 1 to 3 of changedBits are all clear, composer.g(isDark) decides the value: true
        // ORs in 4 and false ORs in 2; otherwise the caller's bits are kept.
        int mask = changedBits;
        if ((changedBits & 0xe) == 0) {
            int dirty = composer.g(isDark) ? 4 : 2;
            mask = changedBits | dirty;
        }

        // Skipped when nothing changed and the composer allows skipping.
        if ((mask & 0x5b) != 18 || !composer.y()) {
            composer.M();
            // K() runs before s() only when bit 0 of changedBits is set and x() returns false.
            if ((changedBits & 1) != 0 && !composer.x()) {
                composer.K();
            }
            composer.s();

            AppColors colors;
            // Both branches pass the palette fields in the AppColors constructor order and differ
            // only in the palette class.
            if (isDark) {
                colors = new AppColors(
                        DarkPalette.bg,
                        DarkPalette.bgDeep,
                        DarkPalette.surface,
                        DarkPalette.surface2,
                        DarkPalette.surface3,
                        DarkPalette.border,
                        DarkPalette.borderStrong,
                        DarkPalette.text,
                        DarkPalette.text2,
                        DarkPalette.text3,
                        DarkPalette.accent,
                        DarkPalette.accentPress,
                        DarkPalette.accentSoft,
                        DarkPalette.accentText,
                        DarkPalette.onAccent,
                        DarkPalette.warmTint,
                        DarkPalette.warmBorder,
                        DarkPalette.warmText,
                        DarkPalette.ready,
                        DarkPalette.scrim,
                        DarkPalette.dawn1,
                        DarkPalette.dawn2,
                        DarkPalette.dawn3,
                        DarkPalette.dawn4
                );
            } else {
                colors = new AppColors(
                        LightPalette.bg,
                        LightPalette.bgDeep,
                        LightPalette.surface,
                        LightPalette.surface2,
                        LightPalette.surface3,
                        LightPalette.border,
                        LightPalette.borderStrong,
                        LightPalette.text,
                        LightPalette.text2,
                        LightPalette.text3,
                        LightPalette.accent,
                        LightPalette.accentPress,
                        LightPalette.accentSoft,
                        LightPalette.accentText,
                        LightPalette.onAccent,
                        LightPalette.warmTint,
                        LightPalette.warmBorder,
                        LightPalette.warmText,
                        LightPalette.ready,
                        LightPalette.scrim,
                        LightPalette.dawn1,
                        LightPalette.dawn2,
                        LightPalette.dawn3,
                        LightPalette.dawn4
                );
            }

            // Fresh text styles and shapes are built on every pass through this branch, like the
            // colors above and the dimens below.
            AppTextStyles textStyles = TextStyleDefaults.create();
            AppShapes shapes = new AppShapes();

            // Material color scheme from the app colors; the remaining roles use I.a_2's values.
            p_2 colorScheme;
            // The dark branch constructs p_2 directly with 36 arguments, placing accent in two
            // slots; the light branch instead calls r_2.b with 11 colors and a fixed int.
            if (isDark) {
                colorScheme = new p_2(
                        colors.accent,
                        colors.onAccent,
                        colors.accentSoft,
                        colors.accentText,
                        I.a_2.d,
                        I.a_2.n,
                        I.a_2.h,
                        I.a_2.o,
                        I.a_2.i,
                        I.a_2.w,
                        I.a_2.j,
                        I.a_2.x,
                        I.a_2.k,
                        colors.bg,
                        colors.text,
                        colors.surface,
                        colors.text,
                        colors.surface2,
                        colors.text2,
                        colors.accent,
                        I.a_2.e,
                        I.a_2.c,
                        I.a_2.a,
                        I.a_2.f,
                        I.a_2.b,
                        I.a_2.g,
                        colors.borderStrong,
                        I.a_2.l,
                        I.a_2.m,
                        I.a_2.p,
                        I.a_2.v,
                        I.a_2.q,
                        I.a_2.r,
                        I.a_2.s,
                        I.a_2.t,
                        I.a_2.u
                );
            } else {
                colorScheme = r_2.b(
                        colors.accent,
                        colors.onAccent,
                        colors.accentSoft,
                        colors.accentText,
                        colors.bg,
                        colors.text,
                        colors.surface,
                        colors.text,
                        colors.surface2,
                        colors.text2,
                        colors.borderStrong,
                        -67624976
                );
            }

            // Only these four values are provided; the content block receives textStyles and
            // colorScheme directly, so colors, shapes and dimens reach content only through these
            // locals.
            l0_2[] values = new l0_2[4];
            values[0] = colorsLocal.a(colors);
            values[1] = TextStyleDefaults.textStylesLocal.a(textStyles);
            values[2] = ShapesLocalHolder.shapesLocal.a(shapes);
            values[3] = DimensLocalHolder.dimensLocal.a(new AppDimens());

            // Wraps the caller's content in a ContentBlock together with textStyles and
            // colorScheme, and hands it to o_2.b along with the four values.
            o_2.b(
                    values,
                    R.g_2.b(
                            composer,
                            -1909749755,
                            new ContentBlock(textStyles, colorScheme, content, 6)
                    ),
                    composer,
                    56
            );
        } else {
            // On the skip path no palette, style, shape or provider is built.
            composer.K();
        }

        // Runs after either branch, so a non-null scope always gets a ThemeBlock holding isDark,
        // content and the original changedBits, not the computed mask.
        m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ThemeBlock(isDark, content, changedBits);
        }
    }
}
