// Stand-in for androidx.browser.customtabs.CustomTabsIntent.Builder under its minified name: a VIEW intent marked
// as a custom tab, with no start animation.
package J;

import android.content.Intent;
import android.os.Bundle;

public class M_2 {
    /** kind and the flag are R8's merged-constructor arguments. */
    public M_2(int kind, boolean flag) {
    }

    /** The minified build. */
    public android.support.v4.media.session.p_2 a() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        return new android.support.v4.media.session.p_2(intent, null);
    }
}
