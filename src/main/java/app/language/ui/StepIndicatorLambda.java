/*
 * Restart block that calls OnboardingScreenKt.OnboardingBackground with the given composer and
 * flags from updateChangedFlags(1). The second argument's number is read but unused.
 */
package app.language.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.AdvancedSettingsSheet;
import runtime.Composer;

public final class StepIndicatorLambda extends Lambda implements Function2 {
    public StepIndicatorLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        OnboardingScreenKt.OnboardingBackground(AdvancedSettingsSheet.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}
