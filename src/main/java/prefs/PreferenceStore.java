package prefs;

import app.language.LanguageMarks;

/**
 * In-process values: the device language seeded at start-up, which the welcome and sign-in screens
 * offer beside English.
 */
public final class PreferenceStore {
    public static String language;

    private PreferenceStore() {
    }

    /** The device language as (code, its label) when it is an app language other than English, else null. */
    public static core.ComponentPair current() {
        T5.g_2 pair = load();
        return pair == null ? null : new core.ComponentPair(pair.p, pair.q);
    }

    public static T5.g_2 load() {
        String code = language == null ? "en" : LanguageMarks.INSTANCE.normalize(language);
        LanguageMarks.Mark mark = LanguageMarks.INSTANCE.getMarks().get(code);
        return mark == null || code.equals("en") ? null : new T5.g_2(code, mark.getLabel());
    }
}
