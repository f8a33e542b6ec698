package account.ui;

import runtime.AdvancedSettingsSheet;
import runtime.Composer;

import app.alarm.ui.AppHelpers;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Draws GradientBackground with a fixed flag of 1 and ignores the caller's int. The constructor
 * passes the arity straight to Lambda.
 */
public final class SampleContentLambda extends Lambda implements Function2 {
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
