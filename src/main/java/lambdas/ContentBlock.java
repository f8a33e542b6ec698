package lambdas;

import app.theme.AppTextStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * AppTheme's inner content: the Material color scheme and the text styles go with it, and the
 * app's content runs inside as it is; neither is applied to it.
 */
public final class ContentBlock extends Lambda implements Function2 {
    public final R.b_2 content;

    public ContentBlock(AppTextStyles textStyles, H.p_2 colorScheme, R.b_2 content, int kind) {
        super(2);
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        J.n_2 composer2 = (J.n_2) composer;
        // Skipped when nothing changed (flags & 11 == 2) and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            this.content.invoke(composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
