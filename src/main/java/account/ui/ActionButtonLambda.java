/*
 * Captures the arguments of one AlarmScheduler.authButton call and replays them when the composer
 * invokes this two-argument lambda; invoke unboxes the incoming int but does not use it.
 */
package account.ui;

import runtime.AdvancedSettingsSheet;
import runtime.Composer;

import components.AlarmScheduler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActionButtonLambda extends Lambda implements Function2 {
    public final String label;
    public final boolean enabled;
    public final boolean isError;
    public final Function0 onClick;
    public final int changedFlags;

    public ActionButtonLambda(String label, boolean enabled, boolean isError, Function0 onClick, int i) {
        super(2);
        this.label = label;
        this.enabled = enabled;
        this.isError = isError;
        this.onClick = onClick;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set on the captured flags before updateChangedFlags, so every replay passes the
        // same adjusted value no matter what int the caller supplied.
        int updateChangedFlags = AdvancedSettingsSheet.updateChangedFlags(this.changedFlags | 1);
        AlarmScheduler.authButton(this.label, this.enabled, this.isError, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
