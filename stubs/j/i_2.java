// Stand-in for androidx.appcompat.app.AppCompatDelegate.Api24Impl (minified j.i_2): a = localeListForLanguageTags.
package j;

import android.os.LocaleList;

public final class i_2 {
    public static LocaleList a(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
