/*
 * Supplies the 24 light-theme role values as static constants, which AppThemeHost reads field by
 * field when isDark is false.
 */
package app.theme;

import b0.D_2;

// The light palette's value for each AppColors role.
public abstract class LightPalette {
    public static final long bg = D_2.c(4294242022L);
    public static final long bgDeep = D_2.c(4293781212L);
    /**
     * surface and onAccent share the same literal here, while the dark palette gives them
     * different ones.
     */
    public static final long surface = D_2.c(4294967295L);
    public static final long surface2 = D_2.c(4294703089L);
    public static final long surface3 = D_2.c(4293978591L);
    /**
     * D_2.b with an int literal builds border, borderStrong, accentSoft, warmTint, warmBorder and,
     * unlike the dark palette, scrim; every other role uses D_2.c.
     */
    public static final long border = D_2.b(338172944);
    public static final long borderStrong = D_2.b(690494480);
    public static final long text = D_2.c(4280228372L);
    public static final long text2 = D_2.c(4284240966L);
    public static final long text3 = D_2.c(4287333490L);
    public static final long accent = D_2.c(4281236676L);
    public static final long accentPress = D_2.c(4280641963L);
    public static final long accentSoft = D_2.b(523140292);
    public static final long accentText = D_2.c(4280379565L);
    public static final long onAccent = D_2.c(4294967295L);
    public static final long warmTint = D_2.b(348609055);
    public static final long warmBorder = D_2.b(1086806559);
    public static final long warmText = D_2.c(4291254815L);
    public static final long ready = D_2.c(4281175132L);
    public static final long scrim = D_2.b(1929379840);
    public static final long dawn1 = D_2.c(4294960064L);
    /**
     * Same literal as DarkPalette.dawn2, so this role does not change between themes.
     */
    public static final long dawn2 = D_2.c(4294223198L);
    public static final long dawn3 = D_2.c(4291916615L);
    public static final long dawn4 = D_2.c(4289221941L);
}
