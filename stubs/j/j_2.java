// Stand-in for androidx.appcompat.app.AppCompatDelegate.Api33Impl (minified j.j_2): a = getApplicationLocales,
// b = setApplicationLocales on the platform LocaleManager.
package j;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class j_2 {
    public static LocaleList a(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void b(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
