/*
 * Captures the arguments of an AlarmScheduler.authTextField call so it can be replayed later as a
 * two-argument Compose callback taking a Composer and a flags integer. On each invoke, the
 * incoming flags are ignored and authTextField is called again with the stored title, message,
 * onAction, kind and enabled values.
 */
package account.ui;

import composer.AdvancedSettingsSheet;
import composer.Composer;

import components.AlarmScheduler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
public final class ComposeWrapperLambda extends Lambda implements Function2 {
    public final String title;
    public final String message;
    public final Function1 onAction;
    public final int kind;
    public final boolean enabled;
    public final int changed;

    public ComposeWrapperLambda(String title, String message, Function1 onAction, int kind, boolean enabled, int changed) {
        super(2);
        this.title = title;
        this.message = message;
        this.onAction = onAction;
        this.kind = kind;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object argin) {
        Composer composerV = (Composer) composer;
        ((Number) argin).intValue();
        // The stored changed value is ORed with 1 before updateChangedFlags, so bit 0 is always
        // set; for example, changed 4 becomes 5.
        int updatedFlags = AdvancedSettingsSheet.updateChangedFlags(changed | 1);
        AlarmScheduler.authTextField(title, message, onAction, kind, enabled, composerV, updatedFlags);
        return Unit.INSTANCE;
    }
}
