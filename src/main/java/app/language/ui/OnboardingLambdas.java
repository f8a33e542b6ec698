package app.language.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.AdvancedSettingsSheet;

/** Restart block for OnboardingBackground (kind 2, the only one used): draws the glow again. */
public final class OnboardingLambdas extends Lambda implements Function2 {
    public OnboardingLambdas(int kind) {
        super(2);
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        OnboardingScreenKt.OnboardingBackground(AdvancedSettingsSheet.updateChangedFlags(1), (J.n_2) composer);
        return Unit.INSTANCE;
    }
}
