/*
 * Calls AppTheme again with the captured dark flag, content and argument flags, on the composer it
 * is given; the incoming flag argument is ignored.
 */
package lambdas;

import app.theme.AppThemeHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.AdvancedSettingsSheet;

/** Restart block for AppTheme: supplies the theme to content again. */
public final class ThemeBlock extends Lambda implements Function2 {
    public final boolean isDark;
    public final R.b_2 content;
    public final int changed;

    public ThemeBlock(boolean isDark, R.b_2 content, int changed) {
        super(2);
        this.isDark = isDark;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The captured flags pass on with bit 0 set, after updateChangedFlags, so the theme call
        // recomposes instead of skipping.
        AppThemeHost.AppTheme(this.isDark, this.content, (J.n_2) composer, AdvancedSettingsSheet.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
