package D;

import account.ui.LoginCopy;

import app.alarm.ui.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of LegalText (kind 6): runs it again with the same arguments on recomposition.
 */
public final class i_2 implements Function2<Object, Object, Unit> {
    private final LoginCopy copy;
    private final h6.c_2 onLinkClick;
    private final int changed;

    public i_2(LoginCopy copy, h6.c_2 onLinkClick, int changed, int kind) {
        this.copy = copy;
        this.onLinkClick = onLinkClick;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        AppHelpers.LegalText(this.copy, this.onLinkClick, (J.n_2) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
