package account.ui;

import composer.AdvancedSettingsSheet;
import composer.Composer;

import alarms.AlarmScheduler;
import base.Unit;
import functions.Callback1;
import functions.Callback2;
import runtime.MutableRef;

/**
 * Each call forwards the six captured values to AlarmScheduler.schedule and returns Unit.
 */
public final class ComposeWrapperLambda extends MutableRef implements Callback2 {
    public final String title;
    public final String message;
    public final Callback1 onAction;
    public final int kind;
    public final boolean enabled;
    public final int changed;

    public ComposeWrapperLambda(String title, String message, Callback1 onAction, int kind, boolean enabled, int changed) {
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
        // The flags come from the captured changed value with bit 1 set, not from argin. argin is
        // only unboxed, so a non-Number throws.
        int updatedFlags = AdvancedSettingsSheet.updateChangedFlags(changed | 1);
        AlarmScheduler.schedule(title, message, onAction, kind, enabled, composerV, updatedFlags);
        return Unit.INSTANCE;
    }
}
