/*
 * Supplies the 24 dark-theme role values as static constants, which AppThemeHost reads field by
 * field when isDark is true.
 */
package app.theme;

import b0.D_2;

// The dark palette's value for each AppColors role.
public abstract class DarkPalette {
    /**
     * Most roles convert a long literal with D_2.c; the five built with D_2.b from an int literal
     * are border, borderStrong, accentSoft, warmTint and warmBorder.
     */
    public static final long bg = D_2.c(4279242252L);
    public static final long bgDeep = D_2.c(4278913544L);
    public static final long surface = D_2.c(4279899924L);
    public static final long surface2 = D_2.c(4280426010L);
    public static final long surface3 = D_2.c(4281083682L);
    public static final long border = D_2.b(335539932);
    public static final long borderStrong = D_2.b(654307036);
    public static final long text = D_2.c(4294308331L);
    public static final long text2 = D_2.c(4289898910L);
    public static final long text3 = D_2.c(4286280808L);
    public static final long accent = D_2.c(4284194011L);
    public static final long accentPress = D_2.c(4283075017L);
    public static final long accentSoft = D_2.b(693869787);
    public static final long accentText = D_2.c(4287873776L);
    public static final long onAccent = D_2.c(4278592058L);
    public static final long warmTint = D_2.b(452240734);
    public static final long warmBorder = D_2.b(1307878750);
    public static final long warmText = D_2.c(4294226042L);
    public static final long ready = D_2.c(4285847209L);
    /**
     * scrim uses D_2.c here but D_2.b in LightPalette, so the two palettes build it through
     * different calls.
     */
    public static final long scrim = D_2.c(2566914048L);
    public static final long dawn1 = D_2.c(4294955937L);
    /**
     * dawn2 uses the same literal as LightPalette.dawn2, the only role with an identical literal
     * in both palettes.
     */
    public static final long dawn2 = D_2.c(4294223198L);
    public static final long dawn3 = D_2.c(4290273085L);
    public static final long dawn4 = D_2.c(4283051306L);
}
