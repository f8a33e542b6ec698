// Stand-in for androidx.core.os.LocaleListCompat (minified f1.d_2): a = the wrapper, b = the empty list,
// static a = forLanguageTags.
package f1;

import android.os.LocaleList;

public final class d_2 {
    public static final d_2 b = new d_2(new e_2(LocaleList.getEmptyLocaleList()));
    public final e_2 a;

    public d_2(e_2 wrapper) {
        this.a = wrapper;
    }

    public static d_2 a(String tags) {
        return tags == null || tags.isEmpty() ? b : new d_2(new e_2(LocaleList.forLanguageTags(tags)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && a.a.equals(((d_2) other).a.a);
    }

    @Override
    public int hashCode() {
        return a.a.hashCode();
    }
}
