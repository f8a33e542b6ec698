// Stand-in for androidx.browser.customtabs.CustomTabsIntent.Builder under the name LinkSpan uses.
package runtime;

public class ActivityOptionsBuilder extends J.M_2 {
    public ActivityOptionsBuilder(int kind, boolean flag) {
        super(kind, flag);
    }

    public android.support.v4.media.session.p_2 build() {
        return a();
    }
}
