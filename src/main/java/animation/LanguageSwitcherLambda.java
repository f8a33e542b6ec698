package animation;

import app.language.ui.LanguageComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.AdvancedSettingsSheet;
import runtime.Composer;
import ui.Modifier;

/** Restart block for languageSwitcher: draws the switcher again with the captured arguments. */
public final class LanguageSwitcherLambda extends Lambda implements Function2 {
    public final String lang;
    public final String altLangCode;
    public final String altLangLabel;
    public final Function1 onLangChange;
    public final Modifier modifier;
    public final int changed;

    public LanguageSwitcherLambda(String lang, String altLangCode, String altLangLabel, Function1 onLangChange, Modifier modifier, int changed) {
        super(2);
        this.lang = lang;
        this.altLangCode = altLangCode;
        this.altLangLabel = altLangLabel;
        this.onLangChange = onLangChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        LanguageComposablesKt.languageSwitcher(this.lang, this.altLangCode, this.altLangLabel, this.onLangChange, this.modifier, (Composer) composer, AdvancedSettingsSheet.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
