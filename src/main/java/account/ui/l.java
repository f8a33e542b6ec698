package account.ui;

import runtime.AdvancedSettingsSheet;

import app.alarm.ui.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Calls LoginScreen again with the captured arguments when its scope restarts.
 */
public final class l extends Lambda implements Function2 {
    public final String initialLanguage;
    public final String languageLabel;
    public final String languageHint;
    public final h6.a_2 onGoogle;
    public final h6.a_2 onEmail;
    public final h6.a_2 onSkip;
    public final h6.c_2 onLangChange;
    public final h6.c_2 onOpenLink;
    public final int changed;

    public l(String initialLanguage, String languageLabel, String languageHint, h6.a_2 onGoogle, h6.a_2 onEmail,
             h6.a_2 onSkip, h6.c_2 onLangChange, h6.c_2 onOpenLink, int changed) {
        super(2);
        this.initialLanguage = initialLanguage;
        this.languageLabel = languageLabel;
        this.languageHint = languageHint;
        this.onGoogle = onGoogle;
        this.onEmail = onEmail;
        this.onSkip = onSkip;
        this.onLangChange = onLangChange;
        this.onOpenLink = onOpenLink;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ((Number) o1).intValue();
        int changedFlags = AdvancedSettingsSheet.updateChangedFlags(this.changed | 1);
        AppHelpers.LoginScreen(initialLanguage, languageLabel, languageHint, onGoogle, onEmail, onSkip, onLangChange,
                onOpenLink, (J.n_2) o, changedFlags);
        return Unit.INSTANCE;
    }
}
