package account.ui;

import app.theme.AppColors;
import app.theme.AppTextStyles;
import app.theme.AppThemeHost;
import app.theme.TextStyleDefaults;

/** A form's error message: body text in the theme's warm text colour. */
public final class ErrorMessage {
    private ErrorMessage() {
    }

    public static void render(String text, J.n_2 composer, int changed) {
        composer.Q(-1479062381);
        int dirty = changed | (composer.f(text) ? 4 : 2);
        if ((dirty & 0xb) == 2 && composer.y()) {
            composer.K();
        } else {
            AppColors colors = (AppColors) composer.k(AppThemeHost.colorsLocal);
            AppTextStyles styles = (AppTextStyles) composer.k(TextStyleDefaults.textStylesLocal);
            H.q0_2.b(text, null, colors.warmText, 0L, 0L, null, 0L, 0, false, 0, 0, styles.body, composer,
                    dirty & 0xe, 0, 65530);
        }
        J.m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposeContentLambda(changed, 2, text);
        }
    }
}
