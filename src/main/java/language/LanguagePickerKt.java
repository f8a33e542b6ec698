package language;

import app.language.ui.LanguageComposablesKt;

/** Onboarding's language picker. */
public abstract class LanguagePickerKt {
    /**
     * The language switcher for value, with primary as the other language's code and secondary as
     * its label; nothing shows while either is missing. The argument slots in changed line up with
     * languageSwitcher's, so they pass straight on.
     */
    public static final void LanguagePicker(String value, String primary, String secondary, h6.c_2 onSelect, ui.Modifier modifier,
            J.n_2 composer, int changed, int defaults) {
        if (primary != null && secondary != null) {
            LanguageComposablesKt.languageSwitcher(value, primary, secondary, onSelect, modifier, (runtime.Composer) composer, changed);
        }
    }
}
