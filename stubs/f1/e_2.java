// Stand-in for androidx.core.os.LocaleListPlatformWrapper (minified f1.e_2): a = the platform LocaleList.
package f1;

import android.os.LocaleList;

public final class e_2 {
    public final LocaleList a;

    public e_2(LocaleList list) {
        this.a = list;
    }
}
