package app.language.ui;

import base.Unit;

import functions.Callback2;

import internal.MutableRef;

import runtime.AdvancedSettingsSheet;
import runtime.Composer;

/**
 * Restart block that recomposes OnboardingBackground. It captures no arguments and builds its
 * flags from 1.
 */
public final class StepIndicatorLambda extends MutableRef implements Callback2 {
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
