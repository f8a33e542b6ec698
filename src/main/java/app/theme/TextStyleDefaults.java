package app.theme;

import J.O0_2;
import y0.z_2;

/** The app's type scale and the composition local that carries it (default from ThemeLocal.fallback). */
public abstract class TextStyleDefaults {
    public static final O0_2 textStylesLocal = new O0_2(ThemeLocal.fallback);

    /** Sizes and line heights in sp; weights 400 regular, 500 medium, 600 semibold. */
    public static AppTextStyles create() {
        return new AppTextStyles(
                style(40, 46, D0.u_2.w),
                style(32, 38, D0.u_2.w),
                style(26, 32, D0.u_2.w),
                style(20, 26, D0.u_2.w),
                style(17, 24, D0.u_2.u),
                style(15, 22, D0.u_2.u),
                style(13, 18, D0.u_2.v),
                style(12, 16, D0.u_2.u),
                style(18, 26, D0.u_2.u));
    }

    private static z_2 style(int size, int lineHeight, D0.u_2 weight) {
        z_2 style = new z_2();
        style.fontSize = e3.t_2.F(size);
        style.lineHeight = e3.t_2.F(lineHeight);
        style.fontWeight = weight;
        return style;
    }
}
