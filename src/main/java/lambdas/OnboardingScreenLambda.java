/*
 * Calls OnboardingScreen again with the five captured arguments and the composer it is handed, so
 * the screen can be drawn anew through Function2 with the values it had on its first call.
 */
package lambdas;

import app.language.ui.OnboardingScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.AdvancedSettingsSheet;

/** Restart block for OnboardingScreen: draws the screen again with the captured arguments. */
public final class OnboardingScreenLambda extends Lambda implements Function2 {
    public final String initialLang;
    public final String primaryLanguage;
    public final String secondaryLanguage;
    public final h6.a_2 onContinue;
    public final h6.c_2 onLangChange;
    /**
     * The caller's original argument flags, reused on every restart.
     */
    public final int changed;

    public OnboardingScreenLambda(String initialLang, String primaryLanguage, String secondaryLanguage, h6.a_2 onContinue, h6.c_2 onLangChange, int changed) {
        super(2);
        this.initialLang = initialLang;
        this.primaryLanguage = primaryLanguage;
        this.secondaryLanguage = secondaryLanguage;
        this.onContinue = onContinue;
        this.onLangChange = onLangChange;
        this.changed = changed;
    }

    /**
     * The flag argument passed in is read but not used; only the captured flags reach the call.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // Bit 0 is set on the captured flags, which then go through updateChangedFlags before the
        // call, so the restarted screen is not skipped.
        OnboardingScreenKt.OnboardingScreen(this.initialLang, this.primaryLanguage, this.secondaryLanguage, this.onContinue, this.onLangChange, (J.n_2) composer, AdvancedSettingsSheet.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
