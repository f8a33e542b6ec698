/*
 * Holds one immutable set of 24 color roles as long values and compares them by value.
 * AppThemeHost builds one from DarkPalette or LightPalette according to isDark, feeds some roles
 * into the Material color scheme and publishes the whole object through colorsLocal. equals,
 * hashCode and toString each walk the same fields in declaration order, so a new role has to be
 * added to the constructor and to all three methods.
 */
package app.theme;

import b0.r_2;

// The app's semantic color roles, each held as a packed color value.
public final class AppColors {

    /**
     * bg goes into both color schemes as a background slot; bgDeep goes into neither.
     */
    public final long bg;
    public final long bgDeep;
    /**
     * surface and surface2 feed both color schemes; surface3 is read only from the published
     * AppColors.
     */
    public final long surface;
    public final long surface2;
    public final long surface3;
    /**
     * Only borderStrong reaches the color schemes; border does not.
     */
    public final long border;
    public final long borderStrong;
    /**
     * Each scheme receives text twice, once after bg and once after surface, and text2 after
     * surface2; text3 is used by neither scheme.
     */
    public final long text;
    public final long text2;
    public final long text3;
    /**
     * The dark scheme uses accent in two slots, so changing it moves two Material roles at once;
     * accentPress feeds neither scheme.
     */
    public final long accent;
    public final long accentPress;
    public final long accentSoft;
    public final long accentText;
    public final long onAccent;
    /**
     * The warm, ready, scrim and dawn roles never enter a color scheme and reach content only
     * through the provided AppColors.
     */
    public final long warmTint;
    public final long warmBorder;
    public final long warmText;
    public final long ready;
    public final long scrim;
    public final long dawn1;
    public final long dawn2;
    public final long dawn3;
    public final long dawn4;

    /**
     * All 24 parameters are positional longs, so two swapped arguments still compile; AppThemeHost
     * passes each palette's fields in exactly this order.
     */
    public AppColors(long bg, long bgDeep, long surface, long surface2, long surface3,
                     long border, long borderStrong, long text, long text2, long text3,
                     long accent, long accentPress, long accentSoft, long accentText,
                     long onAccent, long warmTint, long warmBorder, long warmText,
                     long ready, long scrim, long dawn1, long dawn2, long dawn3, long dawn4) {
        this.bg = bg;
        this.bgDeep = bgDeep;
        this.surface = surface;
        this.surface2 = surface2;
        this.surface3 = surface3;
        this.border = border;
        this.borderStrong = borderStrong;
        this.text = text;
        this.text2 = text2;
        this.text3 = text3;
        this.accent = accent;
        this.accentPress = accentPress;
        this.accentSoft = accentSoft;
        this.accentText = accentText;
        this.onAccent = onAccent;
        this.warmTint = warmTint;
        this.warmBorder = warmBorder;
        this.warmText = warmText;
        this.ready = ready;
        this.scrim = scrim;
        this.dawn1 = dawn1;
        this.dawn2 = dawn2;
        this.dawn3 = dawn3;
        this.dawn4 = dawn4;
    }

    // Every field is a primitive `long`, so compare with `==` directly.
    @Override
    public final boolean equals(Object obj) {
        // The instanceof test makes null and other types return false before the cast. Because the
        // fields compare by value, two objects built from the same palette are equal.
        if (this == obj) return true;
        if (!(obj instanceof AppColors)) return false;
        AppColors other = (AppColors) obj;
        return this.bg == other.bg && this.bgDeep == other.bgDeep
                && this.surface == other.surface && this.surface2 == other.surface2
                && this.surface3 == other.surface3 && this.border == other.border
                && this.borderStrong == other.borderStrong && this.text == other.text
                && this.text2 == other.text2 && this.text3 == other.text3
                && this.accent == other.accent && this.accentPress == other.accentPress
                && this.accentSoft == other.accentSoft && this.accentText == other.accentText
                && this.onAccent == other.onAccent && this.warmTint == other.warmTint
                && this.warmBorder == other.warmBorder && this.warmText == other.warmText
                && this.ready == other.ready && this.scrim == other.scrim
                && this.dawn1 == other.dawn1 && this.dawn2 == other.dawn2
                && this.dawn3 == other.dawn3 && this.dawn4 == other.dawn4;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the upper and lower halves of each value together, and every step
        // multiplies by 31 before adding, so field order matters. It covers the same fields as
        // equals, so equal objects hash alike.
        int result = Long.hashCode(bg);
        result = 31 * result + Long.hashCode(bgDeep);
        result = 31 * result + Long.hashCode(surface);
        result = 31 * result + Long.hashCode(surface2);
        result = 31 * result + Long.hashCode(surface3);
        result = 31 * result + Long.hashCode(border);
        result = 31 * result + Long.hashCode(borderStrong);
        result = 31 * result + Long.hashCode(text);
        result = 31 * result + Long.hashCode(text2);
        result = 31 * result + Long.hashCode(text3);
        result = 31 * result + Long.hashCode(accent);
        result = 31 * result + Long.hashCode(accentPress);
        result = 31 * result + Long.hashCode(accentSoft);
        result = 31 * result + Long.hashCode(accentText);
        result = 31 * result + Long.hashCode(onAccent);
        result = 31 * result + Long.hashCode(warmTint);
        result = 31 * result + Long.hashCode(warmBorder);
        result = 31 * result + Long.hashCode(warmText);
        result = 31 * result + Long.hashCode(ready);
        result = 31 * result + Long.hashCode(scrim);
        result = 31 * result + Long.hashCode(dawn1);
        result = 31 * result + Long.hashCode(dawn2);
        result = 31 * result + Long.hashCode(dawn3);
        result = 31 * result + Long.hashCode(dawn4);
        return result;
    }

    @Override
    public final String toString() {
        // Lists every role in declaration order, with each value passed through r_2.i.
        return "AppColors("
                + "bg=" + r_2.i(bg)
                + ", bgDeep=" + r_2.i(bgDeep)
                + ", surface=" + r_2.i(surface)
                + ", surface2=" + r_2.i(surface2)
                + ", surface3=" + r_2.i(surface3)
                + ", border=" + r_2.i(border)
                + ", borderStrong=" + r_2.i(borderStrong)
                + ", text=" + r_2.i(text)
                + ", text2=" + r_2.i(text2)
                + ", text3=" + r_2.i(text3)
                + ", accent=" + r_2.i(accent)
                + ", accentPress=" + r_2.i(accentPress)
                + ", accentSoft=" + r_2.i(accentSoft)
                + ", accentText=" + r_2.i(accentText)
                + ", onAccent=" + r_2.i(onAccent)
                + ", warmTint=" + r_2.i(warmTint)
                + ", warmBorder=" + r_2.i(warmBorder)
                + ", warmText=" + r_2.i(warmText)
                + ", ready=" + r_2.i(ready)
                + ", scrim=" + r_2.i(scrim)
                + ", dawn1=" + r_2.i(dawn1)
                + ", dawn2=" + r_2.i(dawn2)
                + ", dawn3=" + r_2.i(dawn3)
                + ", dawn4=" + r_2.i(dawn4)
                + ")";
    }
}
