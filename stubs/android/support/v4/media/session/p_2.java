// Stand-in for R8's merged two-field holder (androidx.browser's CustomTabsIntent: q intent, r start animation bundle;
// also a typeface cache's lock and cache).
package android.support.v4.media.session;

public class p_2 {
    public final Object q;
    public final Object r;

    public p_2(Object q, Object r) {
        this.q = q;
        this.r = r;
    }
}
