package account.ui;

import runtime.AdvancedSettingsSheet;
import runtime.Composer;

import app.alarm.ui.AppHelpers;

import functions.Callback2;

import internal.MutableRef;

import core.Unit;

/**
 * Draws GradientBackground with a fixed flag of 1 and ignores the caller's int. The constructor
 * passes the arity straight to MutableRef.
 */
public final class SampleContentLambda extends MutableRef implements Callback2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        AppHelpers.GradientBackground(AdvancedSettingsSheet.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }

    public SampleContentLambda(int i) {
        super(i);
    }
}
