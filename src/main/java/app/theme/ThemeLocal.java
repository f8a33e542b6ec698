/*
 * One class serves as the default factory for every theme local; its static instances differ only
 * in kind, which d() switches on.
 */
package app.theme;

// Default-value factories for the theme's composition locals, chosen by kind.
public final class ThemeLocal extends i6.i_2 implements h6.a_2 {
    public static final ThemeLocal shapes = new ThemeLocal(0, 1);
    public static final ThemeLocal colors = new ThemeLocal(0, 2);
    public static final ThemeLocal fallback = new ThemeLocal(0, 3);
    public static final ThemeLocal dimens = new ThemeLocal(0, 0);
    public final int kind; // 0=dimens, 1=shapes, 2=colors, 3=text styles

    public ThemeLocal(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object d() {
        // Kind 2 throws, so colors have no default; any kind other than 0, 1 or 2, including
        // fallback's 3, returns TextStyleDefaults.create().
        switch (kind) {
            case 0: return new AppDimens();
            case 1: return new AppShapes();
            case 2: throw new IllegalStateException(
                    "AppColors not provided — wrap content in AIAlarmTheme");
            default: return TextStyleDefaults.create();
        }
    }
}
