// Stand-in for androidx.compose.ui.draw.CacheDrawScope (Compose): plain values, nothing is drawn.
package drawcache;

public class CacheScope {
    public final Owner owner;
    private final float density;

    public CacheScope(Owner owner, float density) {
        this.owner = owner;
        this.density = density;
    }

    public float density() {
        return density;
    }

    // onDrawWithContent: the draw block is kept as the result.
    public Object drawWith(Object block) {
        return block;
    }

    // BuildDrawCacheParams.
    public static class Owner {
        public long size;
        public K0.l layoutDirection = K0.l.Ltr;

        public long size() {
            return size;
        }

        public K0.l getLayoutDirection() {
            return layoutDirection;
        }
    }
}
