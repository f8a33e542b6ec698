// Stand-in for androidx.compose.ui.draw.CacheDrawScope (Compose): plain values, nothing is drawn.
package Y;

public class c_2 implements K0.b_2 {
    public Params p;

    @Override
    public float a() {
        return p.getDensity().a();
    }

    // BuildDrawCacheParams.
    public interface Params {
        K0.l getLayoutDirection();

        K0.b_2 getDensity();
    }
}
